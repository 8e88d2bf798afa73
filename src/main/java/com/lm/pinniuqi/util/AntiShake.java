package com.lm.pinniuqi.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against repeated taps: the last tap time is kept for each id.
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> lastClicks = new HashMap<>();

    /**
     * True when the same id was tapped less than a second ago; the caller then ignores the tap.
     */
    public static boolean check(Object id) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}
