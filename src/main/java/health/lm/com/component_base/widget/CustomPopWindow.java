/*
 * PopupWindowBuilder collects the view, size, focus, outside-touch, dimming and animation
 * settings, and the private constructor turns them into one PopupWindow with a transparent
 * background. showAtLocation shows the popup and then sets the activity window's alpha. The
 * dismiss listener puts the alpha back to 1. Dimming acts only when it is enabled and the context
 * is an Activity; otherwise the alpha calls do nothing.
 */
package health.lm.com.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made through PopupWindowBuilder. With enableBackgroundDark the activity window is
 * dimmed to bgDarkAlpha while the popup shows and restored when it closes, however it closes.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        // The PopupWindow is built once; builder changes made after create() do not reach it.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        if (!builder.outsideTouchable) {
            // A focusable popup would still close on a tap outside its bounds; swallow those taps.
            popupWindow.setTouchInterceptor((v, e) -> e.getX() < 0 || e.getY() < 0 || e.getX() >= v.getWidth() || e.getY() >= v.getHeight());
        }
        // A background is set so outside taps and the back key can close the popup on older
        // platform versions; transparent keeps the view's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 leaves the platform's default animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismissal, whether by dissmiss(), an outside tap or the back key.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dims after showing; with dimming off, this call changes nothing.
        setWindowAlpha(bgDarkAlpha);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private void setWindowAlpha(float alpha) {
        // A non-activity context has no window to dim, so the dimming setting is ignored.
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Window alpha fades the whole activity window, e.g. the default 0.7 leaves it at 70%
            // opacity.
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Defaults: wrap-content size, focusable and closable by outside touch, no dimming at
         * alpha 0.7, and no custom animation.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private int animationStyle;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** Width and height in px, or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Dimming stays off unless enabled here; setBgDarkAlpha alone has no effect.
         */
        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /**
         * Meant as 0 to 1, where 1 means the window is not dimmed at all.
         */
        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            this.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
