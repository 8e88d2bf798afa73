package com.lm.pinniuqi;

import android.content.pm.PackageInfo;

import com.lm.pinniuqi.application.BaseApplication;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter under Robolectric: ARouter finds its route classes by scanning the APK's dex files,
 * which Robolectric has not, so this fills ARouter's own route cache from the class path before the app starts.
 */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            String pkg = "com.alibaba.android.arouter.routes";
            Set<String> routes = new HashSet<>();
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String name : dir.list()) {
                routes.add(pkg + "." + name.replace(".class", ""));
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routes)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
