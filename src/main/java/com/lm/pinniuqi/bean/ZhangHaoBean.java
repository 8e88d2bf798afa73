package com.lm.pinniuqi.bean;

/**
 * A saved account (stored as JSON under the phone number); type "1" = password login.
 */
public class ZhangHaoBean {
    private String phone;
    private String password;
    private String type;

    public ZhangHaoBean(String phone, String password, String type) {
        this.phone = phone;
        this.password = password;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
