/*
 * Shows a full-screen privacy consent popup until the user agrees. init inflates the dialog and
 * wires two buttons: agree dismisses the popup and stores the consent flag, and decline exits the
 * app. It renders an HTML notice whose links open the in-app web page for the user agreement or
 * the privacy policy. The window is only created and shown when the stored flag is false. The
 * confirm listener reads popWindow at click time, so it relies on the assignment made later in
 * init.
 */
package health.lm.com.component_base.popup.privacy;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import health.lm.com.component_base.R;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.BaseSharedPreference;
import health.lm.com.router.ARouterConstant;

public class PrivacyPopUtil {
    public static PrivacyPopUtil privacyPopUtil;
    /**
     * This is assigned only when the popup is shown; otherwise it keeps whatever an earlier call
     * left.
     */
    private CustomPopWindow popWindow;

    private PrivacyPopUtil() {
    }

    public static PrivacyPopUtil getInstance() {
        if (privacyPopUtil == null) {
            privacyPopUtil = new PrivacyPopUtil();
        }
        return privacyPopUtil;
    }

    /**
     * 初始化
     */
    public void init(Context context, View parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView wbContent = contentView.findViewById(R.id.wb_content);
        wbContent.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        // The button can only be clicked once the window built below is on screen, so popWindow is
        // set by then.
        tvConfirm.setOnClickListener(v -> {
            popWindow.dissmiss();
            // Persisting true makes every later init call skip showing the popup.
            BaseSharedPreference.init().setPrivacy(true);

        });
        tvCancle.setOnClickListener(v -> {
            // Declining exits the whole app rather than just closing the dialog.
            AppUtils.exitApp();
        });
        String html = "\n" +
                "<p>感谢您信任并使用示例服务。依据最新法律要求，我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的个人信息进行收集、使用和共享。请您仔细阅读<a href=\"http://wap.u\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《用户协议》</a>和 <a href=\"http://wap.u2\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《隐私政策》</a>，并确认了解我们对您个人信息的处理规则。</p>\n" +
                "<p>如您同意<a href=\"http://wap.u\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《用户协议》</a>和 <a href=\"http://wap.u2\" color=\"#4a9bf7\" style=\"text-decoration: none;\">《隐私政策》</a>,请点击\"同意\"开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。</p>\n" +
                "\n";
        // RichText renders the HTML into the text view and routes link taps to this listener. The
        // hrefs act as markers matched below, not pages to load.
        RichText.from(html)
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        Log.e("RichText", url);
                        // Only the exact first href opens the user agreement. Every other link,
                        // including the second, opens the privacy policy with its own title and
                        // type.
                        if (StringUtils.equals("http://wap.u", url)) {
                            ARouter.getInstance()
                                    .build("/mine/InfoWebviewActivity")
                                    .withString("topbar_title", "用户协议")
                                    .withInt("type", ARouterConstant.REGISTER)
                                    .navigation();

                        } else {
                            ARouter.getInstance()
                                    .build("/mine/InfoWebviewActivity")
                                    .withString("topbar_title", "隐私政策")
                                    .withInt("type", ARouterConstant.PRIVACY)
                                    .navigation();

                        }
                        // Returning true claims the tap as handled here.
                        return true;
                    }
                })
                .into(wbContent);

        // The content and listeners are prepared even when consent is already stored; only the
        // window is skipped.
        boolean isprivacy = BaseSharedPreference.init().getPrivacy();
        if (!isprivacy) {
            // Outside touches are off, so the dialog can only be left through the two buttons.
            popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(contentView)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.3f) //控制亮度
                    .setOutsideTouchable(false)
                    .setFocusable(false)
                    .setAnimationStyle(R.style.pop_bottom_anim)
                    //需要设置宽高，单位px
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create()
                    .showAtLocation(parent, Gravity.CENTER, 0, 0);
        }

    }
}
