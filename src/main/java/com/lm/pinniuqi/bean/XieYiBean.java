/*
 * Wraps a single DataBean holding three strings, about_us, user_agreement and privacy, each with a
 * plain getter and setter.
 */
package com.lm.pinniuqi.bean;

import java.io.Serializable;

public class XieYiBean {

    private DataBean data;

    /**
     * Null until setData is called, so callers chaining into DataBean's getters must check for
     * null first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String about_us;
        private String user_agreement;
        private String privacy;

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }
    }
}
