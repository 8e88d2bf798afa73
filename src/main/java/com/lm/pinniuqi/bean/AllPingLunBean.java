/*
 * Wraps a list of comments, each with an author nickname and avatar, the text, a time string and a
 * list of image strings.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class AllPingLunBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String content;
        private String time;
        private String avatar;
        /**
         * imgs can be null or empty separately from data, so each entry's list needs its own
         * check.
         */
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
