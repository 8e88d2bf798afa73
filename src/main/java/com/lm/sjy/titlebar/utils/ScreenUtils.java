/*
 * Converts display units from the context's display metrics: the screen width in pixels, and dp
 * values rounded to whole pixels.
 */
package com.lm.sjy.titlebar.utils;

import android.content.Context;

/**
 * Screen measures in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2Px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 48 dp at density 2.75 gives 132.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
