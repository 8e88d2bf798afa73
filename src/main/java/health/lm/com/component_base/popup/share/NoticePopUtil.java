/*
 * Builds and shows two centered, dimmed notice popups over a caller-supplied anchor view, and
 * routes taps on them to other screens through ARouter paths. One lazily created instance is
 * reused, so popWindow holds only the latest popup, while each call inflates a fresh layout with
 * its own views and listeners. showShare fills its popup from an UpLevelBean and hands the ad
 * banner's type and link to onJump. show is a simpler variant that displays only a count and a
 * message.
 */
package health.lm.com.component_base.popup.share;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.popup.uplevel.UpLevelBean;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

import java.util.concurrent.TimeUnit;

public class NoticePopUtil {
    private static NoticePopUtil noticePopUtil;
    private IWXAPI api;
    private CustomPopWindow popWindow;
    private static Context ctx;
    private String title, description, url;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static NoticePopUtil getInstance() {
        if (noticePopUtil == null) {
            noticePopUtil = new NoticePopUtil();
        }
        return noticePopUtil;
    }

    /**
     * 公告弹窗
     *
     * @param context
     * @param view
     */
    public void showShare(Context context, View view, UpLevelBean bean) {
        ctx = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share_notice, null);

        ImageView iv_icon = contentView.findViewById(R.id.iv_icon);
        // The icon comes from the coin URL held in App.model, not from the bean.
        ImageLoaderHelper.getInstance().load(context, App.model.getCoin_url(), iv_icon);

        TextView tv_count = contentView.findViewById(R.id.tv_count); //糖分
        tv_count.setText(bean.getSugar());
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText( bean.getStr());

        Button button = contentView.findViewById(R.id.button); //跳转按钮
        ImageView ad_banner = contentView.findViewById(R.id.imageView2); //广告图
        ImageView iv_close = contentView.findViewById(R.id.iv_close); //关闭
        // The icon carries its own window as its tag (set below), so it closes this popup even
        // after a later call has replaced popWindow.
        iv_close.setOnClickListener(v -> {
            ((CustomPopWindow) v.getTag()).dissmiss();
        });
        // Visibility depends on up_status "0" alone, while the text and click handling are set
        // only for "1", so any other value leaves the button visible with its layout text and no
        // handler.
        button.setVisibility(bean.getUp_status().equals("0") ? View.GONE:View.VISIBLE);
        if (bean.getUp_status().equals("1")) {
            button.setText(bean.getUp_title());
            // throttleFirst lets through only the first click in each 500 ms window: taps at 0 ms
            // and 300 ms open the web view once, and a tap at 600 ms opens it again.
            RxView.clicks(button)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> ARouter.getInstance().build("/tank/InviteWebViewActivity")
                            .withString("url", bean.getLink_url())
                            .navigation());
        }
        // Same split as the button: "0" hides the banner, and "1" loads ad_img and makes it
        // clickable, throttled the same way, with onJump choosing the destination from the bean's
        // type.
        ad_banner.setVisibility(bean.getAd_status().equals("0") ? View.GONE:View.VISIBLE);
        if (bean.getAd_status().equals("1")) {
            ImageLoaderHelper.getInstance().load(context, bean.getAd_img(), ad_banner);
            RxView.clicks(ad_banner)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> onJump(bean.getType(),bean.getLink_url()));
        }

        // Outside taps do not dismiss this popup, so the close icon is the way out.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f)   //控制亮度
                .setAnimationStyle(R.style.pop_center_anim)
                .setOutsideTouchable(false)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // The tag is set once showAtLocation returns the window, before any click can read it.
        iv_close.setTag(popWindow);
    }



    /**
     * 糖分通知弹窗
     *
     * @param context
     * @param view
     */
    public void show(Context context, View view,String count,String content) {
        ctx = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_notice, null);

        ImageView iv_icon = contentView.findViewById(R.id.iv_icon);
        ImageLoaderHelper.getInstance().load(context, App.model.getSugar_url(), iv_icon);

        TextView tv_count = contentView.findViewById(R.id.tv_count); //糖分
        tv_count.setText(count);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Unlike showShare, this popup gets a fixed 500 by 500 size and has no close control wired
        // in this code.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f)
                .setAnimationStyle(R.style.pop_center_anim)
                .size(500, 500)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Maps a type code to a screen and passes link_url under a key that depends on the type: "1"
     * sends it as _id to the notice detail, "2" as url to the web view, and "3" as product_id to
     * the product detail. "5" opens the pre-sale screen without using it, and "4" or any unlisted
     * code does nothing. A null type throws NullPointerException, as any String switch does.
     */
    public void onJump(String type, String link_url) {
        switch (type) {
            case "1":
                ARouter.getInstance().build("/home/noticeDetailActivity").withString("_id",link_url).navigation();
                return;
            case "2":
                ARouter.getInstance().build("/tank/InviteWebViewActivity").withString("url", link_url).navigation();
                return;
            case "3":
                ARouter.getInstance().build("/contacts_module_hl/ProductDetailActivity")
                        .withString("product_id", link_url).navigation();
                return;
            case "4":

                return;
            case "5"://进入预售
                ARouter.getInstance().build("/contacts_module_hl/mallPreSaleActivity").navigation();
                return;
        }
    }

}
