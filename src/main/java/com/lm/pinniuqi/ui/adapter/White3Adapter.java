package com.lm.pinniuqi.ui.adapter;

import java.util.List;

/**
 * One white block per string of WuXingActivity's red-packet strip, shown as WuFuActivity's are.
 */
public class White3Adapter extends WhiteAdapter {
    public White3Adapter(List<String> data) {
        super(data);
    }
}
