/*
 * Builds every dialog in code rather than from a layout file. Each public method creates a Dialog,
 * asks card() for a titled vertical card, adds content views in display order, attaches a button
 * row through row() and button(), then calls show() to size the window and display it. Results go
 * back only through the small listener interfaces, and the methods return before the user answers.
 * Sizes pass through dp(), so the look follows screen density.
 */
package com.lm.pinniuqi.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.lm.pinniuqi.bean.PayListBean;
import com.lm.pinniuqi.bean.QianDaoSuccessBean;
import com.lm.pinniuqi.bean.RedSendBean;
import com.lm.pinniuqi.bean.WuFuBean;
import com.lm.pinniuqi.ui.adapter.PayListAdapter;
import com.lm.pinniuqi.ui.adapter.QianDaoDialogAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The app's dialogs, built in code: a white rounded card in the middle of the screen with a
 * title, content and a row of buttons. Every button closes its dialog before telling the caller.
 */
public class WinDialog {
    /**
     * Shared colours: RED for primary buttons and amounts, TEXT for normal text, GRAY for
     * secondary lines.
     */
    private static final int RED = Color.parseColor("#E83A30");
    private static final int TEXT = Color.parseColor("#333333");
    private static final int GRAY = Color.parseColor("#999999");

    /**
     * Two-button answer: hintDialog maps left to 取消 and right to 确定, while yaoqingDialog maps them
     * to the two share targets.
     */
    public interface OnSureListener {
        void leftClick();

        void rightClick();
    }

    public interface OnSureListener2 {
        void confirmClick();
    }

    /**
     * confirmClick fires when the packet is opened; dissClick fires whenever the dialog goes away,
     * whether or not the packet was opened.
     */
    public interface OnSureListener2_1 {
        void confirmClick();

        void dissClick();
    }

    public interface OnSureListener3 {
        void confirmClick(String payType);
    }

    /**
     * Receives the chosen card's index in the list and the trimmed phone number.
     */
    public interface OnSureListener5 {
        void confirmClick(int position, String text);
    }

    /**
     * Confirm dialog: right = 确定; with showCancel a left 取消 button too.
     */
    public static void hintDialog(Context context, String message, boolean showCancel, OnSureListener listener) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, "提示");
        card.addView(text(context, message, 15, TEXT));
        LinearLayout row = row(context, card);
        if (showCancel) {
            // Added before 确定, so when both buttons are shown 取消 sits on the left.
            row.addView(button(context, "取消", false, dialog, listener::leftClick), weight(context));
        }
        row.addView(button(context, "确定", true, dialog, listener::rightClick), weight(context));
        show(dialog, card);
    }

    public static void faRedDialog(Context context, RedSendBean bean) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, bean.getTitle());
        card.addView(text(context, bean.getContent(), 15, TEXT));
        // With no action, the button only closes the dialog.
        row(context, card).addView(button(context, "我知道了", true, dialog, null), weight(context));
        show(dialog, card);
    }

    /**
     * Lists the payment methods; tapping one closes the dialog and hands on its type code.
     */
    public static void selectPayType(Context context, String price, List<PayListBean.DataBean> list, OnSureListener3 listener) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, "选择支付方式");
        card.addView(text(context, "¥" + price, 22, RED));
        PayListAdapter adapter = new PayListAdapter(list);
        // The dialog is dismissed before the listener runs, so the listener may open a new dialog
        // right away.
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            listener.confirmClick(list.get(position).getType());
        });
        card.addView(list(context, adapter));
        // 取消 closes without calling the listener, so the caller hears nothing when no method is
        // chosen.
        row(context, card).addView(button(context, "取消", false, dialog, null), weight(context));
        show(dialog, card);
    }

    /**
     * Red packet: the closed image (backgroundNo); a tap opens it (backgroundYes and the amount)
     * and confirms; closing the dialog calls dissClick.
     */
    public static void imgDialog(Context context, double amount, String backgroundNo, String backgroundYes, OnSureListener2_1 listener) {
        Dialog dialog = new Dialog(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackground(rounded(RED, dp(context, 10)));
        // Glide loads the closed image asynchronously; the red rounded background shows until the
        // image arrives.
        Glide.with(context).load(backgroundNo).into(image);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The pattern "0.##" drops trailing zeros and keeps at most two decimal places: 5.0 shows
        // as 5元 and 5.5 as 5.5元.
        TextView money = text(context, new DecimalFormat("0.##").format(amount) + "元", 30, Color.parseColor("#FFE58A"));
        money.setTypeface(Typeface.DEFAULT_BOLD);
        money.setVisibility(View.GONE);
        frame.addView(money, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        column.addView(frame, new LinearLayout.LayoutParams(dp(context, 280), dp(context, 370)));
        // The amount's visibility doubles as an opened flag, so only the first tap swaps the image
        // and calls confirmClick.
        image.setOnClickListener(v -> {
            if (money.getVisibility() == View.VISIBLE) {
                return;
            }
            money.setVisibility(View.VISIBLE);
            Glide.with(context).load(backgroundYes).into(image);
            listener.confirmClick();
        });
        TextView close = text(context, "×", 24, Color.WHITE);
        close.setBackground(oval(context));
        close.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));
        lp.topMargin = dp(context, 16);
        column.addView(close, lp);
        // Hooked to dismissal, so both the close button and the back key reach dissClick,
        // including after the packet was opened.
        dialog.setOnDismissListener(d -> listener.dissClick());
        show(dialog, column);
    }

    /**
     * Share target: left = WeChat friend, right = moments. It may be called from the web page's
     * JavaScript thread, so the dialog is built on the main thread.
     */
    public static void yaoqingDialog(Context context, OnSureListener listener) {
        // Posting to the main looper lets callers on any thread use this method; the dialog
        // appears only after the method has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new Dialog(context);
            LinearLayout card = card(context, "分享到");
            LinearLayout row = row(context, card);
            row.addView(button(context, "微信好友", true, dialog, listener::leftClick), weight(context));
            row.addView(button(context, "朋友圈", true, dialog, listener::rightClick), weight(context));
            show(dialog, card);
        });
    }

    public static void zhuanPanSuccessDialog(Context context, String content, String num) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, "恭喜获得");
        card.addView(text(context, content + " " + num, 20, RED));
        row(context, card).addView(button(context, "确定", true, dialog, null), weight(context));
        show(dialog, card);
    }

    public static void fuZengDialog(Context context, List<WuFuBean.CardsBean> list, OnSureListener5 listener) {
        zengDialog(context, "赠送五福卡", list, listener);
    }

    public static void xingZengDialog(Context context, List<WuFuBean.CardsBean> list, OnSureListener5 listener) {
        zengDialog(context, "赠送五行卡", list, listener);
    }

    /**
     * Pick a card (the bean marked selected comes checked) and type the friend's phone; confirm
     * hands on the card's index in the list and the phone.
     */
    private static void zengDialog(Context context, String title, List<WuFuBean.CardsBean> list, OnSureListener5 listener) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, title);
        FlowRadioGroup group = new FlowRadioGroup(context);
        for (int i = 0; i < list.size(); i++) {
            RadioButton radio = new RadioButton(context);
            // Ids start at 1 because RadioGroup reports -1 when nothing is checked, and id - 1
            // maps back to the list index; for example, the third card has id 3 and index 2.
            radio.setId(i + 1);
            radio.setText(list.get(i).getTitle() + " x" + list.get(i).getNum());
            radio.setTextColor(TEXT);
            group.addView(radio);
            // Checked before the change listener is attached, so this preselection does not
            // rewrite the beans; if several beans are marked, the last one stays checked.
            if (list.get(i).getSelect()) {
                group.check(i + 1);
            }
        }
        // Mirrors the checked radio into the beans' select flags and clears all the others.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(i + 1 == checkedId);
            }
        });
        card.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText phone = new EditText(context);
        phone.setHint("请输入好友手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setTextSize(15);
        phone.setBackground(rounded(Color.parseColor("#F2F2F2"), dp(context, 5)));
        phone.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 12);
        card.addView(phone, lp);
        LinearLayout row = row(context, card);
        row.addView(button(context, "取消", false, dialog, null), weight(context));
        // Created with no dialog and no action, and its click listener is replaced below, so a
        // failed check leaves the dialog open.
        TextView confirm = button(context, "确定", true, null, null);
        confirm.setOnClickListener(v -> {
            String text = phone.getText().toString().trim();
            // A positive id means some radio is checked; -1 means none is.
            if (group.getCheckedRadioButtonId() <= 0) {
                ToastUtil.getInstance()._short(context, "请选择要赠送的卡片");
            } else if (TextUtils.isEmpty(text)) {
                ToastUtil.getInstance()._short(context, "请输入好友手机号");
            } else {
                dialog.dismiss();
                listener.confirmClick(group.getCheckedRadioButtonId() - 1, text);
            }
        });
        row.addView(confirm, weight(context));
        show(dialog, card);
    }

    public static void faRedWuFuDialog(Context context, String count) {
        redCountDialog(context, "五福红包", count);
    }

    public static void faRedWuXingDialog(Context context, String count) {
        redCountDialog(context, "五行红包", count);
    }

    private static void redCountDialog(Context context, String title, String count) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, title);
        card.addView(text(context, "已发放红包：" + count, 16, RED));
        row(context, card).addView(button(context, "我知道了", true, dialog, null), weight(context));
        show(dialog, card);
    }

    /**
     * Asks whether to open a red packet with the combined card; type "2" = 五福, "1" = 五行.
     */
    public static void fuHeChengDialog(Context context, String type, OnSureListener2 listener) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, "开启红包");
        // Type "2" names 五福; any other value, not only "1", names 五行.
        card.addView(text(context, "是否使用" + ("2".equals(type) ? "五福" : "五行") + "合成卡开启红包？", 15, TEXT));
        LinearLayout row = row(context, card);
        row.addView(button(context, "取消", false, dialog, null), weight(context));
        row.addView(button(context, "确定", true, dialog, listener::confirmClick), weight(context));
        show(dialog, card);
    }

    public static void qiandaoDialog(Context context, String day, String signMsg, List<QianDaoSuccessBean.ListBean> list) {
        Dialog dialog = new Dialog(context);
        LinearLayout card = card(context, "签到成功");
        card.addView(text(context, "已连续签到" + day + "天", 15, TEXT));
        // The extra line is left out when signMsg is null or empty.
        if (!TextUtils.isEmpty(signMsg)) {
            card.addView(text(context, signMsg, 14, GRAY));
        }
        card.addView(list(context, new QianDaoDialogAdapter(list)));
        row(context, card).addView(button(context, "确定", true, dialog, null), weight(context));
        show(dialog, card);
    }

    private static void show(Dialog dialog, View content) {
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // A transparent window background lets the card's rounded corners show instead of the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is fixed at 300 dp wide, and its height follows the content.
        window.setLayout(dp(content.getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static LinearLayout card(Context context, String title) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 20);
        card.setPadding(padding, padding, padding, padding);
        card.setBackground(rounded(Color.WHITE, dp(context, 10)));
        TextView titleView = text(context, title, 17, TEXT);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);
        return card;
    }

    private static TextView text(Context context, CharSequence s, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(context, 6), 0, dp(context, 6));
        return view;
    }

    private static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * A button that closes the dialog (when given) and then runs the action (when given).
     */
    private static TextView button(Context context, String s, boolean primary, Dialog dialog, Runnable action) {
        // Primary buttons are red with white text; secondary ones are light gray with dark text.
        TextView view = text(context, s, 15, primary ? Color.WHITE : TEXT);
        view.setBackground(rounded(primary ? RED : Color.parseColor("#F2F2F2"), dp(context, 20)));
        // Dismissal comes first, so the action runs with the dialog already closing; either step
        // is skipped when its argument is null.
        view.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (action != null) {
                action.run();
            }
        });
        return view;
    }

    /**
     * The row is added to the card at once, so it lands below everything added before this call
     * and above anything added after; callers therefore add their content first.
     */
    private static LinearLayout row(Context context, LinearLayout card) {
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 16);
        card.addView(row, lp);
        return row;
    }

    private static LinearLayout.LayoutParams weight(Context context) {
        // Zero width with weight 1 splits the row equally; for example, two buttons take half
        // each, less 6 dp on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = lp.rightMargin = dp(context, 6);
        return lp;
    }

    private static GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A white outline with no fill, so the × sits inside a hollow circle.
     */
    private static GradientDrawable oval(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(dp(context, 2), Color.WHITE);
        return drawable;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 3, 300 dp gives 900.5,
     * which is cut to 900; at density 2.625, 10 dp gives 26.75, which is cut to 26.
     */
    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
