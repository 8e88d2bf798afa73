/*
 * Lists team members with avatar, nickname, ac, sign and team_num strings.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class MyTeamListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        private String ac;
        private String sign;
        /**
         * team_num is a string, so counting or sorting by it needs parsing first; as text, "9"
         * sorts after "10".
         */
        private String team_num;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAc() {
            return ac;
        }

        public String getSign() {
            return sign;
        }

        public String getTeam_num() {
            return team_num;
        }
    }
}
