// Stand-in for CZXing's scan screen: no camera here, so it offers the album, whose pick goes to the album delegate.
package me.devilsen.czxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows only a hint and an album button, with no camera preview, so no code is ever scanned here,
 * unlike CZXing's screen, which scans from the camera.
 */
public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("扫描二维码");
        root.addView(hint);
        Button album = new Button(this);
        album.setText("相册");
        album.setVisibility(Scanner.showAlbum ? View.VISIBLE : View.GONE);
        album.setOnClickListener(v -> Scanner.albumDelegate.onClickAlbum(this));
        root.addView(album);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Scanner.albumDelegate.onSelectData(requestCode, data);
            finish();
        }
    }
}
