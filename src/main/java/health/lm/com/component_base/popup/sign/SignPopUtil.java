/*
 * Shows the daily sign-in popup: it fetches sign-in state through PopupModel, then offers a
 * sign-in button or shows the signed panel with the day's reward and quote. The one lazily created
 * instance keeps the latest layout's views in fields, so signed, isSigned and setAnimation act on
 * the layout from the last init and must not run before it. stopWhenDetached is shared with the
 * level-up popup to end looping background fades.
 */
package health.lm.com.component_base.popup.sign;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import health.lm.com.component_base.R;
import health.lm.com.component_base.popup.model.PopupModel;
import health.lm.com.component_base.util.PlayAudioHelper;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.network.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class SignPopUtil {
    private static SignPopUtil signPopUtil;
    private static Context ctx;
    /**
     * @param ll_content    方块布局
     * @param tv_energy_chinese 糖分语录
     * @param tv_sign_date  签到日期
     * @param tv_sign_num   签到获得糖
     */
    private CustomPopWindow popWindow;
    private LinearLayout ll_content,rl_sign,rl_signed;
    private TextView tv_energy_chinese, sign, tv_sign_date, tv_sign_num;
    private RelativeLayout rl_main;
    private SignPopAdapter adapter;
    /**
     * Set by the two-argument entry points before each load; when true, an already-signed result
     * shows no popup.
     */
    private boolean homeEntrance = false;

    public static SignPopUtil getInstance() {
        if (signPopUtil == null) {
            signPopUtil = new SignPopUtil();
        }
        return signPopUtil;
    }

    /**
     * Home entry: the popup appears only when the fetched status is "0", the state that offers the
     * sign-in button.
     */
    public void initHome(Context context, View view) {
        homeEntrance = true;
        init(context, view,"",new ArrayList<SignPopBean>());
    }
    public void init(Context context, View view) {
        homeEntrance = false;
        init(context, view,"",new ArrayList<SignPopBean>());
    }
    /**
     * 签到弹窗
     *
     * @param context
     * @param view
     */
    public void init(Context context, View view,String title, List<SignPopBean> mDatas) {
        ctx = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        RecyclerView rlv_sign= contentView.findViewById(R.id.rlv_sign);
        // The adapter starts on mDatas, an empty list from both short entry points, and is
        // replaced by the fetched list in onSuccess.
        adapter = new SignPopAdapter(mDatas);
        rlv_sign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rlv_sign.setAdapter(adapter);

        sign = contentView.findViewById(R.id.btn_sign); //签到
        sign.setOnClickListener(v -> {signed();});
        rl_main = contentView.findViewById(R.id.rl_main); //关闭
        // Tapping the full-screen root closes its own popup, kept as its tag once shown.
        rl_main.setOnClickListener(v -> {((CustomPopWindow) v.getTag()).dissmiss();});

        rl_sign = contentView.findViewById(R.id.rl_sign);
        rl_signed = contentView.findViewById(R.id.rl_signed);
        ll_content = contentView.findViewById(R.id.ll_content);
        tv_sign_date = contentView.findViewById(R.id.tv_sign_date); //签到日期
        tv_sign_num = contentView.findViewById(R.id.tv_sign_num); //获得的糖分
        tv_energy_chinese = contentView.findViewById(R.id.tv_energy_chinese); //文字描述
        ImageView iv_bg = contentView.findViewById(R.id.imageView);
        // The background fade loops until the popup is dismissed, or stops at once when the popup
        // is not shown.
        YoYo.YoYoString fade = YoYo.with(Techniques.FadeIn)
                .duration(700)
                .repeat(YoYo.INFINITE)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(iv_bg);
        stopWhenDetached(contentView, fade);
        // The popup is built only inside this callback, so nothing is shown until the request
        // succeeds, and only onSuccess is overridden here.
        PopupModel.getInstance().getSignInfo(new SimpleCallBack<SignPopResultBean>() {
            @Override
            public void onSuccess(SignPopResultBean bean) {
                //然后添加数据，更新UI
                adapter.setNewData(bean.getData());
                if (bean.getStatus().equals("0")) {
                    sign.setText("立即签到");
                } else {
                    // From home, an already-signed result ends here, and the fade is stopped by
                    // hand because the content never attaches to a window, so the detach listener
                    // would never fire.
                    if (homeEntrance){
                        fade.stop();
                        return;
                    }
                    setAnimation();
                    isSigned(bean);
                }
                // A full-screen popup with a light 0.3 dim; tapping rl_main anywhere closes it.
                popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.3f)   //控制亮度
                        .setAnimationStyle(R.style.pop_bottom_anim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(view, Gravity.CENTER, 0, 0);
                rl_main.setTag(popWindow);
            }
        });
    }

    /**
     * 立即签到
     */
    private void signed() {
        // The panel switches to the signed view before the request returns, so if the request
        // never succeeds it stays up without the new date, count or quote.
        setAnimation();
        PopupModel.getInstance().getSigned(new SimpleCallBack<SignPopResultBean>() {
            @Override
            public void onSuccess(SignPopResultBean bean) {
                // The ring plays using the context saved by the last init call.
                PlayAudioHelper.getInstance().play(ctx,PlayAudioHelper.RING);
                isSigned(bean);
            }
        });
    }

    /**
     * 已签到更新数据
     *
     * @param bean
     */
    private void isSigned(SignPopResultBean bean) {
        // Refreshes the day list and fills the signed panel; both the initial load and a fresh
        // sign-in use it.
        adapter.setNewData(bean.getData());
        tv_sign_date.setText(bean.getTip());
        tv_sign_num.setText(bean.getSugar());
        // Html.fromHtml treats a "\n" as ordinary whitespace, so a <br> puts the quote on its own
        // line.
        StringBuilder sb = new StringBuilder();
        // For example, a time of "08:00" and a quote of "Keep going" become "08:00<br>Keep going",
        // which shows as two lines.
        sb.append(bean.getTime()).append("<br>").append(bean.getStr());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_energy_chinese.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_energy_chinese.setText(Html.fromHtml(sb.toString()));
        }
    }

    /**
     * Shows rl_signed and hides rl_sign. The block then fades in over 600 ms, while the quote
     * starts 200 ms later and ends at 800 ms, trailing the block.
     */
    private void setAnimation() {
        rl_signed.setVisibility(View.VISIBLE);
        rl_sign.setVisibility(View.GONE);
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(600);
        ll_content.startAnimation(alphaAnimation);

        Animation alphaAnimationText = new AlphaAnimation(0f, 1f);
        alphaAnimationText.setStartOffset(200);
        alphaAnimationText.setDuration(600);
        tv_energy_chinese.startAnimation(alphaAnimationText);
    }

    /** Stops a looping animation once its popup's content leaves the window, however the popup closes. */
    public static void stopWhenDetached(View contentView, YoYo.YoYoString animation) {
        // The attach callback is empty, and only detaching, as on dismissal, stops the animation.
        // If the view never attaches, the caller must stop the animation itself.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animation.stop();
            }
        });
    }
}
