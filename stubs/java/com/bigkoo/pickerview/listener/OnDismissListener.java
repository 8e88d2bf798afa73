// Stand-in for Android-PickerView OnDismissListener: the picker that was dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
