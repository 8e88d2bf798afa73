// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview): a NumberPicker, so the custom time layout can name it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
