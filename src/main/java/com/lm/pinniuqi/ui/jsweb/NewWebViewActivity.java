/*
 * Shows a web page in an AgentWeb view that fills the root layout, taking the page URL and the
 * title-bar text from the launching intent's "url" and "title" extras. A JavaScript bridge
 * registered as "android" lets the page call toShare, which asks the user to pick one of two
 * options and passes the image URL to ShareImgUtils with 0 or 1. Data flows back into the page by
 * calling named JavaScript functions: the location picked for request code 99, and a payment
 * notice for any broadcast MyReceiver receives. The pause, resume and destroy callbacks forward to
 * agentWeb, so initView must have built it during onCreate. Helpers for the navigation bar, image
 * download, version name and a share popup sit alongside.
 */
package com.lm.pinniuqi.ui.jsweb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.ShareImgUtils;
import com.lm.pinniuqi.util.WinDialog;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import health.lm.com.component_base.webview.agent.BaseWebActivity;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewWebViewActivity extends BaseWebActivity {
    CommonTitleBar title_bar;
    private String latitude="";
    private String longitude="";
    private String cityName="";
    /**
     * Filled from the "url" extra in onCreate before initView loads it, so the assignment order
     * there matters.
     */
    private String url="";
    TextView tv_line;
    CustomPopWindow mPopWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        title_bar = findViewById(R.id.title_bar);
        title_bar.getCenterTextView().setText(getIntent().getStringExtra("title"));
        url=getIntent().getStringExtra("url");
        // The left button first tries to go back in the page's own history; the activity finishes
        // only when agentWeb.back() returns false because there is nothing to go back to.
        title_bar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        // Runs after url is assigned, because the AgentWeb builder loads url immediately through
        // go(url).
        initView();

    }

    private void initView() {
        tv_line = findViewById(R.id.tv_line);
        ConstraintLayout rootView = findViewById(R.id.rootView);
        // Attaches the web view to rootView at full width and height, hides AgentWeb's loading
        // indicator, installs the webViewClient and webChromeClient fields, and starts loading
        // url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        rootView,
                        new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb().ready().go(url);

        // Page scripts reach the bridge as window.android; only methods annotated with
        // @JavascriptInterface are callable from JavaScript.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    /**
     * Methods called by page JavaScript through the "android" bridge name.
     */
    class AndroidInterface {

        /**
         * The dialog's left choice shares with mode 0 and its right choice with mode 1, both using
         * the image URL the page supplied.
         */
        @JavascriptInterface
        public void toShare(final String imageUrl){
            WinDialog.yaoqingDialog(NewWebViewActivity.this, new WinDialog.OnSureListener() {
                @Override
                public void leftClick() {
                    ShareImgUtils.getShareSuccess(imageUrl,0);

                }

                @Override
                public void rightClick() {
                    ShareImgUtils.getShareSuccess(imageUrl,1);


                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results for request code 99; a missing result intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            final String name = bundle.getString("addressName");
            String str = bundle.getString("latitude") + "@" + bundle.getString("longitude") + "@" + name;
            // escape for use inside a single-quoted JS string literal
            str = str.replace("\\", "\\\\").replace("'", "\\'");
            String js = "setSelectLocationMessage('" + str + "')";
            agentWeb.getJsAccessEntrace().quickCallJs(js);

        }
    }

    /**
     * AgentWeb is paused before the activity's own onPause and resumed before onResume, keeping
     * the web view in step with the activity.
     */
    @Override
    protected void onPause() {
        //  响应生命周期
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
    /**
     * Reads the hidden WindowManagerGlobal service through reflection; any exception, including a
     * missing class or method, leaves the result false.
     */
    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            Class windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method windowManagerServiceMethod = windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService");
            windowManagerServiceMethod.setAccessible(true);
            Object wms = windowManagerServiceMethod.invoke(null);
            Class windowManagerServiceClazz = wms.getClass();
            Method hasNavigationBarMethod = windowManagerServiceClazz.getDeclaredMethod("hasNavigationBar");
            hasNavigationBarMethod.setAccessible(true);//设置允许访问
            hasNavigationBar = (boolean) hasNavigationBarMethod.invoke(wms);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Blocking download with a 6 second connect timeout and caching off. It returns null when any
     * exception is thrown or when BitmapFactory cannot decode the stream. A call on the main
     * thread fails through Android's network-on-main-thread check and so also returns null.
     */
    public Bitmap GetImageInputStream(String imageurl){
        URL url;
        HttpURLConnection connection=null;
        Bitmap bitmap=null;
        try {
            url = new URL(imageurl);
            connection=(HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream=connection.getInputStream();
            bitmap= BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();}
        return bitmap;
    }
    /**
     * Any broadcast delivered here calls setPaySuccess('') in the page; the intent's contents are
     * not read.
     */
    public class MyReceiver
            extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String js = "setPaySuccess('')";
            agentWeb.getJsAccessEntrace().quickCallJs(js);
        }
    }
    /**
     * 获取版本名称
     * @return 返回版本名称
     */
    public static String getVerName(Context context){
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
    final String[] items = {"保存图片"};

    /**
     * Shows a full-width share sheet at the screen position of tv_line. handleView wires the
     * buttons before the popup exists; their listeners read mPopWindow only when clicked, after
     * the assignment below has run.
     */
    public void yaoQingDialog(final String imgPath) {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_yaoqingl, null);
        handleView(view,imgPath);
        int[] posLocInWin = new int[2];
        tv_line.getLocationOnScreen(posLocInWin);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .setOutsideTouchable(true).enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f).setAnimationStyle(R.style.ActionSheetDialogAnimation).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(tv_line, Gravity.NO_GRAVITY, posLocInWin[0], posLocInWin[1]);


    }
    /**
     * The ll_wx row shares with mode 0 and the ll_wx_cir row with mode 1, the reverse of their
     * order in the layout lookups; every button closes the popup afterwards.
     */
    private void handleView(View contentView,final String imgPath) {
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        LinearLayout ll_wx_cir = contentView.findViewById(R.id.ll_wx_cir);
        LinearLayout ll_wx = contentView.findViewById(R.id.ll_wx);

        ll_wx_cir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareImgUtils.getShareSuccess(imgPath, 1);
                mPopWindow.dissmiss();
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareImgUtils.getShareSuccess(imgPath, 0);
                mPopWindow.dissmiss();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });

    }

}
