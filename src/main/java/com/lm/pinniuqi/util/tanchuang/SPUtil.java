package com.lm.pinniuqi.util.tanchuang;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences file "sp_util" for the saved accounts (key = phone, value = the account as JSON).
 */
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        sp(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return sp(context).getString(key, (String) defaultValue);
    }
}
