package health.lm.com.component_base.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images into views through Glide; a light grey fill stands in while loading and for
 * failed or empty urls.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper imageLoaderHelper;

    private ImageLoaderHelper() {
    }

    public static ImageLoaderHelper getInstance() {
        if (imageLoaderHelper == null) {
            imageLoaderHelper = new ImageLoaderHelper();
        }
        return imageLoaderHelper;
    }

    public void load(Context context, String url, ImageView target) {
        ColorDrawable placeholder = new ColorDrawable(0xFFF2F2F2);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(target);
    }
}
