/*
 * Holds one mobile number string, which is null when the key is absent.
 */
package com.lm.pinniuqi.bean;

public class MobileBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
