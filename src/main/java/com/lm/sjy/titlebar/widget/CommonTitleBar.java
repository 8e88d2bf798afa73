/*
 * Builds a white title bar in code, with no layout file. A square back button sits at the start
 * edge and a single-line text view is centred in the parent. The back button is the only click
 * source. It forwards to whatever listener is set at click time, with ACTION_LEFT_BUTTON and a
 * null extra. Callers set the title text through getCenterTextView.
 */
package com.lm.sjy.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.sjy.titlebar.utils.ScreenUtils;

import health.lm.com.component_base.R;

/**
 * 48dp title bar: a back button on the left and a centred title. Clicks reach the listener with
 * an ACTION_* code.
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_BUTTON = 2;

    private final TextView centerTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // One 48 dp size sets both the bar's minimum height and the back button's width and
        // height, e.g. 144 px at density 3.
        int size = ScreenUtils.dp2Px(context, 48);
        setMinimumHeight(size);

        ImageButton leftButton = new ImageButton(context);
        leftButton.setImageResource(R.mipmap.icon_back);
        // A null background removes the default button frame, so only the icon shows.
        leftButton.setBackground(null);
        // 12 dp on each side leaves 24 dp of the 48 dp square for the icon.
        int padding = ScreenUtils.dp2Px(context, 12);
        leftButton.setPadding(padding, padding, padding, padding);
        // listener is read when the click happens, so setListener may come before or after
        // construction; with none set, the click is dropped.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            }
        });
        addView(leftButton, new LayoutParams(size, size));

        centerTextView = new TextView(context);
        centerTextView.setTextColor(0xFF333333);
        // Sized in sp, so the title follows the user's font scale.
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setSingleLine(true);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not on the space beside the button.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
