// Stand-in for YCUpdateLib's UpdateFragment: update dialog that downloads the apk over OkHttp with progress, then installs it.
package com.ycbjie.ycupdatelib;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * showFragment puts force, URL, name and description in the arguments and drops packageName and
 * md5, and a forced update can't be cancelled. Tapping update streams the apk with OkHttp into
 * apk/<name>.apk under the external files dir, posts progress to the UI thread and installs the
 * apk when done; any failure re-enables the button.
 */
public class UpdateFragment extends DialogFragment {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl, String apkName,
                                    String desc, String packageName, String md5) {
        Bundle args = new Bundle();
        args.putBoolean("force", isForceUpdate);
        args.putString("url", apkUrl);
        args.putString("name", apkName);
        args.putString("desc", desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.setCancelable(!isForceUpdate);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    private TextView status;
    private ProgressBar progress;
    private Button update;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Context c = requireContext();
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(c);
        title.setText("发现新版本");
        title.setTextSize(18);
        root.addView(title);
        TextView desc = new TextView(c);
        desc.setText(args.getString("desc"));
        desc.setPadding(0, pad, 0, pad);
        root.addView(desc);
        progress = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        status = new TextView(c);
        root.addView(status);
        update = new Button(c);
        update.setText("立即更新");
        update.setOnClickListener(v -> download(args.getString("url"), args.getString("name")));
        root.addView(update);
        Button cancel = new Button(c);
        cancel.setText("取消");
        cancel.setVisibility(args.getBoolean("force") ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    private void download(String url, String apkName) {
        update.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        status.setText("正在下载…");
        File dir = new File(requireContext().getExternalFilesDir(null), AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH);
        File apk = new File(dir, apkName + ".apk");
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progress.post(() -> {
                    status.setText("下载失败：" + e.getMessage());
                    update.setEnabled(true);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    dir.mkdirs();
                    long total = body.contentLength(), done = 0;
                    int shown = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Progress is posted only when the whole percent changes: of 5,000,000
                            // bytes, 50,000 read gives 1; an unknown length (-1) stays at 0 until
                            // the end sets 100.
                            int pct = total > 0 ? (int) (done * 100 / total) : 0;
                            if (pct != shown) {
                                shown = pct;
                                progress.post(() -> progress.setProgress(pct));
                            }
                        }
                    }
                    progress.post(() -> {
                        progress.setProgress(100);
                        status.setText("下载完成");
                        AppUtils.installApp(apk);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
