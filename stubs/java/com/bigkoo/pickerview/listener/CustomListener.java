// Stand-in for Android-PickerView CustomListener: hands the inflated custom layout to the app.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
