/*
 * Shows a centred notice popup with an icon loaded from the app model's image address, a count
 * line and an optional content line. The lazily created singleton keeps the latest context and
 * popup window across calls. Each show call inflates a fresh view, builds a new window and stores
 * it, which replaces the reference to any earlier one.
 */
package health.lm.com.component_base.popup.notice;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import health.lm.com.component_base.R;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

public class NoticePopUtil {

    private static NoticePopUtil noticePopUtil;
    private String title;
    private String description;
    private String url;
    private IWXAPI api;
    private CustomPopWindow popWindow;
    private static Context ctx;

    public static NoticePopUtil getInstance() {
        if (noticePopUtil == null) {
            noticePopUtil = new NoticePopUtil();
        }
        return noticePopUtil;
    }

    /**
     * 显示通知弹窗
     */
    public void show(Context context, View parent, String count, String content) {
        // The context is stored in a static field, so it stays referenced after this call returns.
        ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_notice, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ImageLoaderHelper.getInstance().load(context, App.model.getSugar_url(), ivIcon);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvCount.setText(count);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Null or empty content hides the content line. Its text is still set below, but has no
        // visible effect while hidden.
        if (StringUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }
        tvContent.setText(content);

        // The window size is fixed at 500 by 500 whatever the content, and it is shown in the
        // centre of the parent.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) //控制亮度
                .setAnimationStyle(R.style.pop_center_anim)
                .size(500, 500)
                .create().showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
