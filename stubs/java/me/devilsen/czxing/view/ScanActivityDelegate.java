// Stand-in for CZXing's ScanActivityDelegate: the callbacks the scan screen reports to.
package me.devilsen.czxing.view;

import android.app.Activity;
import android.content.Intent;

import me.devilsen.czxing.code.BarcodeFormat;

public final class ScanActivityDelegate {
    public interface OnScanDelegate {
        void onScanResult(Activity activity, String result, BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);

        void onSelectData(int requestCode, Intent data);
    }
}
