/*
 * Declares what a clip strategy supplies: a mask Path for a given width and height, layout setup
 * for that size, a flag for bitmap use, a Paint and a shadow Path.
 */
package health.lm.com.component_base.widget.ShapeOfView.manager;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipManager {

    Path createMask(int width, int height);

    void setupClipLayout(int width, int height);

    boolean requiresBitmap();

    Paint getPaint();

    Path getShadowConvexPath();
}
