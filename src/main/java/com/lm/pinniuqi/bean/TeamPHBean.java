/*
 * Holds two message strings and a list of entries, each with an avatar, a nickname and an
 * achievement string.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class TeamPHBean {
    private String msg_one;
    private String msg_two;
    private List<DataBean> data;

    public String getMsg_one() {
        return msg_one;
    }

    public String getMsg_two() {
        return msg_two;
    }

    /**
     * Callers should check for null before iterating, since nothing here sets a default.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        private String achievement;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAchievement() {
            return achievement;
        }
    }
}
