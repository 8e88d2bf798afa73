// Stand-in for Android-PickerView TimePickerView: year..second NumberPicker wheels found by id name in the app's custom layout.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        if (options.customListener != null) options.customListener.customLayout(layout);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            wheels[i] = layout.findViewById(options.context.getResources().getIdentifier(IDS[i], "id", options.context.getPackageName()));
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setWheel(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), null, options.labels[0]);
        wheels[0].setValue(date.get(Calendar.YEAR));
        updateRanges();
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 3; i < 6; i++) {
            setWheel(wheels[i], 0, i == 3 ? 23 : 59, null, options.labels[i]);
            wheels[i].setValue(date.get(fields[i - 3]));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> updateRanges());
        wheels[1].setOnValueChangedListener((p, o, n) -> updateRanges());
    }

    /** Months and days follow the chosen year and month and stay within the range dates. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        boolean first = year == start.get(Calendar.YEAR), last = year == end.get(Calendar.YEAR);
        setWheel(wheels[1], first ? start.get(Calendar.MONTH) + 1 : 1, last ? end.get(Calendar.MONTH) + 1 : 12, null, mPickerOptions.labels[1]);
        int month = wheels[1].getValue();
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheel(wheels[2], first && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                last && month == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : days, null, mPickerOptions.labels[2]);
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // The view argument is always null here, while the library passes the view that was given
        // to show(View).
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
