// Stand-in for YCUpdateLib's AppUpdateUtils: where downloaded apks go, under the app's external files dir.
package com.ycbjie.ycupdatelib;

public class AppUpdateUtils {
    public static String APP_UPDATE_DOWN_APK_PATH = "apk";
}
