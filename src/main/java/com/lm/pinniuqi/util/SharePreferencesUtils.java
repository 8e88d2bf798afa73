package com.lm.pinniuqi.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lm.pinniuqi.application.BaseApplication;

/**
 * App-wide preferences (file "share_data") read and written through the application context.
 * Values are kept as text; callers store strings such as the '#'-joined phone list "lishiNo".
 */
public class SharePreferencesUtils {
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        sp().edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(String key, Object defaultValue) {
        return sp().getString(key, (String) defaultValue);
    }
}
