/*
 * Checks each edit against the text it would produce and rejects any edit that leaves too many
 * decimal places.
 */
package com.lm.pinniuqi.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a number field to the given count of digits after the decimal point.
 */
public class NumberDecimalFilter implements InputFilter {
    private int digits = 2;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the field's text after the edit from the kept prefix, the inserted text and the
        // kept suffix. With digits 2, typing 5 after "12.34" gives "12.345", which has three
        // places after the dot, so returning "" rejects the input; null keeps it as typed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
