// Stand-in for the app's fork of Android-PickerView (OptionsPickerView2): the option wheels shown inline in a given view, without the button bar; the page reads the wheels through the change listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView2<T> extends OptionsPickerView<T> {

    public OptionsPickerView2(PickerOptions options) {
        super(options, false);
    }

    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }
}
