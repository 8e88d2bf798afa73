/*
 * Holds a login result of four strings: token, uid, need and key. Each stays null when its key is
 * missing.
 */
package com.lm.pinniuqi.bean;

public class LoginBean {
    private String token;
    private String uid;
    private String need;
    private String key;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getNeed() {
        return need;
    }

    public String getKey() {
        return key;
    }
}
