package com.lm.pinniuqi.util.zhuanpan;

/**
 * Told when the wheel has stopped, with the name of the sector under the pointer.
 */
public interface LuckPanAnimEndCallBack {
    void onAnimEnd(String name);
}
