/*
 * Plain holder for a string apple_check and an int exists, each read and written through its own
 * getter and setter.
 */
package com.lm.pinniuqi.bean;

public class CodeBean {
    private String apple_check;
    private int exists;

    public int getExists() {
        return exists;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public String getApple_check() {
        return apple_check;
    }

    public void setApple_check(String apple_check) {
        this.apple_check = apple_check;
    }
}
