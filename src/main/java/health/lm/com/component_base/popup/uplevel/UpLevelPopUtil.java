/*
 * Shows a full-screen level-up popup when the level-up request reports a status other than "0",
 * filling the title, tip and image from the returned UpLevelBean. One instance is created lazily
 * and reused, and each init inflates a fresh layout whose OK button closes that popup through its
 * tag. The looping background fade stops through SignPopUtil.stopWhenDetached once the popup is
 * dismissed, or directly when no popup is shown.
 */
package health.lm.com.component_base.popup.uplevel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.popup.model.PopupModel;
import health.lm.com.component_base.popup.sign.SignPopBean;
import health.lm.com.component_base.popup.sign.SignPopUtil;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class UpLevelPopUtil {
    public static UpLevelPopUtil upLevelPopUtil;
    private static Context ctx;
    private CustomPopWindow popWindow;
    private RelativeLayout rl_main;

    private UpLevelPopUtil() {}

    /**
     * Returns the shared instance, creating it on first use; the constructor is private, so
     * instances come only from here.
     */
    public static UpLevelPopUtil getInstance() {
        if (upLevelPopUtil == null) {
            upLevelPopUtil = new UpLevelPopUtil();
        }
        return upLevelPopUtil;
    }

    /**
     * Passes an empty title and list, while the four-argument form takes its content from the
     * network result.
     */
    public void init(Context context, View view) {
        init(context, view, "", new ArrayList<>());
    }

    /**
     * 升级弹窗
     *
     * @param context
     * @param view
     */
    public void init(Context context, View view, String title, List<SignPopBean> mDatas) {
        ctx = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_up_level, null);
        rl_main = contentView.findViewById(R.id.rl_main);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView btn_ok = contentView.findViewById(R.id.btn_ok);
        // The button text is set to "收下了" below; the button only dismisses its own popup, kept
        // as its tag once shown.
        btn_ok.setOnClickListener(v -> {
            ((CustomPopWindow) v.getTag()).dissmiss();
        });
        btn_ok.setText("收下了");
        ImageView sign_title = contentView.findViewById(R.id.sign_title);
        ImageView iv_bg = contentView.findViewById(R.id.imageView);
        // The background fade loops until the popup is dismissed, or stops at once when the popup
        // is not shown.
        YoYo.YoYoString fade = YoYo.with(Techniques.FadeIn)
                .duration(700)
                .repeat(YoYo.INFINITE)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(iv_bg);
        SignPopUtil.stopWhenDetached(contentView, fade);
        // Nothing is shown until this request succeeds, and only onSuccess is handled here.
        PopupModel.getInstance().PopUpLevel(new SimpleCallBack<UpLevelBean>() {
            @Override
            public void onSuccess(UpLevelBean bean) {
                // Status "0" means no popup, and the fade is stopped by hand because the content
                // never attaches, so the detach listener would never run.
                if (bean.getStatus().equals("0")) {
                    fade.stop();
                    return;
                } else {
                    tv_title.setText(bean.getUp_title());
                    tv_content.setText(bean.getUp_tip());
                    ImageLoaderHelper.getInstance().load(context,  bean.getUp_img(), sign_title);
                }
                // Built like the sign-in popup: full screen, 0.3 dim, the pop_bottom_anim style,
                // centered on the anchor view.
                popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.3f)   //控制亮度
                        .setAnimationStyle(R.style.pop_bottom_anim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(view, Gravity.CENTER, 0, 0);
                // The tag is set once the window is shown, and the OK listener reads it only when
                // tapped.
                btn_ok.setTag(popWindow);
            }
        });
    }

}
