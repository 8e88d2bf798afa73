package com.lm.pinniuqi.ui.adapter;

import java.util.List;

/**
 * One white block per string of the home page's red-packet strip, shown as WuFuActivity's are.
 */
public class White2Adapter extends WhiteAdapter {
    public White2Adapter(List<String> data) {
        super(data);
    }
}
