// Stand-in for CZXing's Scanner: configures and opens the scan screen.
package me.devilsen.czxing;

import android.app.Activity;
import android.content.Intent;

import me.devilsen.czxing.view.ScanActivityDelegate;

/**
 * Copies the album settings into static fields at start, where the launched screen reads them, and
 * ignores the scan-result delegate.
 */
public class Scanner {
    static boolean showAlbum;
    static ScanActivityDelegate.OnClickAlbumDelegate albumDelegate;

    private final Activity activity;
    private boolean album;
    private ScanActivityDelegate.OnClickAlbumDelegate onAlbum;

    private Scanner(Activity activity) {
        this.activity = activity;
    }

    public static Scanner with(Activity activity) {
        return new Scanner(activity);
    }

    public Scanner showAlbum(boolean show) {
        album = show;
        return this;
    }

    public Scanner setOnClickAlbumDelegate(ScanActivityDelegate.OnClickAlbumDelegate delegate) {
        onAlbum = delegate;
        return this;
    }

    /** No camera here, so there are no scan results to report. */
    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        return this;
    }

    public void start() {
        showAlbum = album;
        albumDelegate = onAlbum;
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }
}
