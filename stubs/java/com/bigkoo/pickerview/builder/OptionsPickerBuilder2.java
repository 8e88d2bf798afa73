// Stand-in for the app's fork of Android-PickerView (OptionsPickerBuilder2): settings for an inline OptionsPickerView2.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;

public class OptionsPickerBuilder2 {
    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder2(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder2 setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    /** NumberPicker wheels always show three rows. */
    public OptionsPickerBuilder2 setItemVisibleCount(int count) {
        return this;
    }

    public OptionsPickerBuilder2 setContentTextSize(int textSizeSp) {
        mPickerOptions.textSizeContent = textSizeSp;
        return this;
    }

    public OptionsPickerBuilder2 setBgColor(int color) {
        mPickerOptions.bgColorWheel = color;
        return this;
    }

    /** NumberPicker keeps the theme's divider. */
    public OptionsPickerBuilder2 setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder2 setSubmitColor(int color) {
        mPickerOptions.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder2 setCancelColor(int color) {
        mPickerOptions.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder2 setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder2 setOutSideColor(int color) {
        mPickerOptions.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder2 setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView2<T> build() {
        return new OptionsPickerView2<>(mPickerOptions);
    }
}
