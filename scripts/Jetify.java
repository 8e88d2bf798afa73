// Build helper: rewrites android.support references to androidx in the given AARs (Jetifier's processor).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String path : args) {
            File from = new File(path);
            // The output goes beside the input so the rename below stays in one directory; the
            // temp name can repeat because paths are handled one at a time.
            File to = new File(from.getParent(), "jetified.tmp");
            files.add(new FileMapping(from, to));
            // A processor with Jetifier's default config is built for each path and writes the
            // rewritten archive to the temp file.
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                    .transform2(files, true, false);
            to.renameTo(from);
            // Emptied so the next pass transforms only the next path.
            files.clear();
        }
    }
}
