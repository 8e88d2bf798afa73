// Stand-in for RichText's OnUrlClickListener: return true when the click is handled.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
