/*
 * Opens the czxing scanner with an album button, and sends every code it reads to one handler,
 * whether read live from the camera or from a gallery image decoded with BarcodeReader. That
 * handler parses the text as JSON into a ScanResultEntity and acts on its type. Types 1, 2, 6 and
 * 7 report back to mCallback, type 4 opens the pay page, and type 3 does nothing. Any other type,
 * or text that fails to parse, shows a retry dialog that reopens the scanner. The single shared
 * instance holds the callback, so each homeNavScan call replaces the one stored before it.
 */
package health.lm.com.component_base.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;
import com.vondear.rxtool.view.RxToast;

import health.lm.com.component_base.dialog.DefaultAlertDialog;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.json.JSONObject;

public class ScanUtil {

    private static ScanUtil sScanUtil;

    private ScanUtil() {
    }

    /**
     * Created on the first call and shared after that, so every caller also shares mCallback.
     */
    public static ScanUtil getInstance() {
        if (sScanUtil == null) {
            sScanUtil = new ScanUtil();
        }
        return sScanUtil;
    }

    /**
     * Passed to startActivityForResult when the album opens, and matched again in onSelectData, so
     * only the gallery pick is treated as an image to scan.
     */
    private static final int CODE_SELECT_IMAGE = 1;

    /**
     * Holds the callback from the latest homeNavScan. A null value makes types 1, 2, 6 and 7
     * report nothing, though type 1 still sends its request.
     */
    private ScanCallback mCallback;

    /**
     * 扫码操作
     *
     * @param activity
     */
    public void homeNavScan(Activity activity, ScanCallback mCallback) {
        // Stored before the scanner starts, so results from this scan go to this caller.
        this.mCallback = mCallback;
        scan(activity);
    }

    /**
     * The scanner is opened here and again from the retry dialogs, which reuse the stored
     * callback.
     */
    private void scan(Activity activity) {
        Scanner.with(activity).showAlbum(true).setOnClickAlbumDelegate(new ScanActivityDelegate.OnClickAlbumDelegate() {
            @Override
            public void onClickAlbum(Activity activity) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Started from the scanner's own activity, so the picked image comes back through
                // onSelectData and not to the caller.
                activity.startActivityForResult(intent, CODE_SELECT_IMAGE);
            }

            @Override
            public void onSelectData(int requestCode, Intent data) {
                if (requestCode == CODE_SELECT_IMAGE) {
                    selectPic(activity, data);
                }

            }
        }).setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
            @Override
            public void onScanResult(Activity scanActivity, String result, BarcodeFormat format) {
                //识别二维码
                dealWithData(activity, result);


            }
        }).start();


    }

    /**
     * Turns the picked content URI into a file path through the DATA column, decodes it to a
     * bitmap and reads a code from it. A missing URI, cursor, bitmap or code stops the method
     * quietly, with no dialog.
     */
    private void selectPic(Activity activity, Intent data) {
        BarcodeReader reader = BarcodeReader.getInstance();

        Uri imageUrl = data.getData();
        if (imageUrl == null) {
            return;
        }
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(imageUrl, proj, null, null, null);
        if (cursor == null) {
            return;
        }

        // Only the first row is read, and the cursor is closed before the bitmap is decoded. No
        // row or no data column leaves the path null, so no bitmap is decoded below.
        int column = cursor.getColumnIndex(proj[0]);
        String picPath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
        cursor.close();

        Bitmap image = BitmapFactory.decodeFile(picPath);
        if (image == null) {
            return;
        }

        // A null result means no code was found in the image, so it is only logged.
        CodeResult result = reader.read(image);
        if (result == null) {
            Log.e("Scan >>> ", "no code");
            return;
        } else {
            Log.e("Scan >>> ", result.getText());
        }
        dealWithData(activity, result.getText());
        Log.d("ScanResult", result.getText());

    }


    /**
     * Any exception from parsing or from reading the entity, such as text that is not JSON, is
     * caught below and shown as the retry dialog.
     */
    private void dealWithData(Activity activity, String barResult) {
        try {
            Log.d("ScanResult", barResult);
            ScanResultEntity scanResultEntity = new GsonBuilder().create().fromJson(barResult, ScanResultEntity.class);
            switch (scanResultEntity.getType()) {
                case 1:
                    hexiao(scanResultEntity.getOrder_id());
                    break;
                case 2://区块链地址
                    // The key must be exactly 42 characters. A 41-character key gets the toast and
                    // no callback. A null key throws and falls into the catch.
                    if (scanResultEntity.getKey().length() != 42) {
                        // Run on the UI thread so the toast works no matter which thread delivered
                        // the result.
                        activity.runOnUiThread(() -> RxToast.normal("抱歉，您扫的不是区块链账号"));
                    } else {
                        if (mCallback != null)
                            mCallback.result(scanResultEntity.getKey());
                    }
                    break;
                // Type 3 is recognized but ignored, so it gets no dialog and no callback.
                case 3:
                    break;
                case 4://消费
                    // The entity's key is passed to the pay page as the "id" extra.
                    ARouter.getInstance().build("/payorder/SweepPayActivity").withString("id", scanResultEntity.getKey()).navigation();
                    break;
                case 6:
                case 7:
                    if (mCallback != null)
                        mCallback.result(scanResultEntity);
                    break;
                default://无用图片
                    // Posted to the main looper because the dialog must be built on the UI thread.
                    // It cannot be cancelled, so the user must press OK, which reopens the
                    // scanner.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new DefaultAlertDialog(activity)
                                    .builder()
                                    .setTitle("提示")
                                    .setCancelable(false)
                                    .setMsg("未查找到信息请重试")
                                    .setPositiveButton("确定", new DefaultAlertDialog.OnClickListenerAlertDialog() {
                                        @Override
                                        public void onClick(View view, Dialog dialog) {
                                            //重新启动
                                            dialog.dismiss();
                                            scan(activity);
                                        }
                                    }).show();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // Same retry dialog as for unknown types, shown after a parse or field failure.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new DefaultAlertDialog(activity)
                            .builder()
                            .setTitle("提示")
                            .setCancelable(false)
                            .setMsg("未查找到信息请重试")
                            .setPositiveButton("确定", new DefaultAlertDialog.OnClickListenerAlertDialog() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    //重新启动
                                    dialog.dismiss();
                                    scan(activity);
                                }
                            }).show();
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * 核销
     *
     * @param order_id
     */
    private void hexiao(String order_id) {
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            // If building the message throws, json keeps its starting value and the request below
            // is still sent.
            json = MyApi.getInstance().generateMessage("Order", "1020", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onSuccess is overridden, so a failed request gives no callback and no message.
        EasyHttp.post("").upJson(json).execute(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (mCallback != null)
                    mCallback.result(order_id);
            }
        });
    }
}
