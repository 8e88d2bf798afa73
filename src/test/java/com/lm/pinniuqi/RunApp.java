/*
 * Launches the app as the run command does. It starts the backend, finds the launcher activity
 * through the package manager and builds it through Robolectric's lifecycle. It then writes the
 * visible texts and a PNG of the window to target/start. The texts come from a depth-first walk
 * that skips a view that is not VISIBLE, together with its whole subtree, and prints an empty
 * EditText as its hint in brackets. Native graphics mode lets drawing the decor view use the real
 * rendering code.
 */
package com.lm.pinniuqi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The run command (README): starts the backend stand-in and the app from its launcher intent, and writes what the
 * first screen shows to target/start/screen.txt and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // Called first: it sets backend.url for the app and clears the settings and tap guards
        // left over from earlier tests.
        Backend.server();
        // If the manifest declares no launcher activity, this is null and the next line fails.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, resume and visible, so the decor view has a size before it
        // is read below.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Idles the main looper once, so messages posted during startup run before the screen is
        // read.
        Backend.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        // The first line of screen.txt is the activity's class name, then one line for each
        // visible text.
        StringBuilder texts = new StringBuilder(screen.getClass().getName()).append('\n');
        collect(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // createBitmap throws if either side is zero, which happens when the window was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(texts);
    }

    /**
     * Walks depth first in child order, so the lines follow the view tree from top to bottom.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A null hint prints as "[null]" because of string concatenation.
            if (text.length() == 0 && view instanceof EditText) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            // Empty texts add no blank lines.
            if (text != null && text.length() > 0) {
                texts.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
