/*
 * Answers Html.ImageGetter requests for a TextView with placeholders that are filled in later.
 * getDrawable returns an empty UrlDrawable at once and starts an AsyncTask. The task resolves the
 * source, optionally against a base URI, and downloads and decodes it off the main thread. It
 * scales the image to the container width when matchParentWidth is set. onPostExecute then sizes
 * the placeholder, stores the image in it and re-sets the TextView's text so the new size is laid
 * out.
 */
package health.lm.com.component_base.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class ZImageGetter implements Html.ImageGetter {

    /**
     * Package-private because the task reaches the view through the getter (imageGetter.container)
     * when it redraws.
     */
    TextView container;
    /**
     * When null, each source must be an absolute URI. Otherwise toURL throws and that image is not
     * loaded.
     */
    URI baseUri;

    private boolean matchParentWidth;
    /**
     * Static, so every instance shares one count. Only the three-argument constructor resets it;
     * the other two keep counting from the current value.
     */
    private static int urlNum;

    public ZImageGetter(TextView t) {
        this.container = t;
        matchParentWidth = false;
    }


    public ZImageGetter(TextView t, String baseUrl) {
        this.container = t;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    public ZImageGetter(TextView t, String baseUrl, boolean matchParentWidth) {
        urlNum = 0;
        this.container = t;
        this.matchParentWidth = matchParentWidth;

        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        Log.e("urls", source);

        ImageGetterAsyncTask.UrlDrawable urlDrawable = new ImageGetterAsyncTask.UrlDrawable();
        // Incremented before the check, so after a reset calls 1 to 19 start a task. From call 20
        // on, the placeholder is returned and stays empty.
        urlNum++;
        // Only the first images are loaded
        if (urlNum < 20) {
            ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth);
            Log.e("urls", source);

            asyncTask.execute(source);
        }

        // Returned before any download finishes. Its bounds are still empty, so it takes no space
        // until onPostExecute sets them.
        return urlDrawable;
    }

    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

        /**
         * Weak references let the placeholder, getter and view be collected while a download runs.
         * Each is checked for null before use.
         */
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<ZImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private boolean matchParentWidth;
        private String source;
        /**
         * Written by fetchDrawable on the background thread and read in onPostExecute, which
         * AsyncTask runs after doInBackground returns.
         */
        private float scale;

        ImageGetterAsyncTask(UrlDrawable d, ZImageGetter imageGetter, View container, boolean matchParentWidth) {
            this.drawableReference = new WeakReference<UrlDrawable>(d);
            this.imageGetterReference = new WeakReference<ZImageGetter>(imageGetter);
            this.containerReference = new WeakReference<View>(container);
            this.matchParentWidth = matchParentWidth;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            source = params[0];
            Log.e("doInBackground", source);
            return fetchDrawable(source);
        }

        @Override
        protected void onPostExecute(Drawable result) {

            // A failed fetch yields null, so the placeholder stays empty and zero-sized.
            if (result == null){
                return;
            }

            UrlDrawable urlDrawable = drawableReference.get();
            if (urlDrawable == null){
                return;
            }

            // Change the dimensions to the scaled size
            urlDrawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * scale), (int) (result.getIntrinsicHeight() * scale));

            urlDrawable.drawable = result;
            ZImageGetter imageGetter = imageGetterReference.get();

            if (imageGetter == null){
                return;
            }
            // Re-setting the same text makes the TextView lay out again with the placeholder's new
            // bounds.
            imageGetter.container.invalidate();
            imageGetter.container.setText( imageGetter.container.getText()); // Workaround to force redraw
        }

        private Drawable fetchDrawable(String urlString) {

            try (InputStream is = fetch(urlString)) {
                // Any exception while fetching, resolving or decoding is caught, and the result is
                // null. The stream is closed either way.
                Drawable drawable = Drawable.createFromStream(is, "src");

                scale = getScale(drawable);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));

                return drawable;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Example: a 1080 px container and a 540 px wide image give 1080/540 = 2.0, so a 540x300
         * image gets 1080x600 bounds. With matchParentWidth false the scale stays 1.
         */
        private float getScale(Drawable drawable) {
            float scale = 1.0f;
            final View container = containerReference.get();

            if (matchParentWidth && container != null) {
                int maxWidth = container.getWidth();
                int originalDrawableWidth = drawable.getIntrinsicWidth();
                scale = (float) maxWidth / originalDrawableWidth;
            }
            return scale;
        }

        /**
         * A relative source is resolved against baseUri when one is set. The content object is
         * cast to InputStream; if it has another type, a ClassCastException is raised, which
         * fetchDrawable catches.
         */
        private InputStream fetch(String urlString) throws IOException {

            ZImageGetter imageGetter = imageGetterReference.get();

            if (imageGetter==null){
                return null;
            }

            URL url;
            if (imageGetter.baseUri!=null)
                url = imageGetter.baseUri.resolve(urlString).toURL();
            else
                url = URI.create(urlString).toURL();

            return (InputStream) url.getContent();
        }


        /**
         * Draws the wrapped drawable once onPostExecute assigns it, and nothing before. Its own
         * bounds decide how much space the TextView reserves.
         */
        public static class UrlDrawable extends BitmapDrawable {
            protected Drawable drawable;

            @Override
            public void draw(Canvas canvas) {
                if (drawable != null) {
                    drawable.draw(canvas);
                }
            }
        }
    }
}
