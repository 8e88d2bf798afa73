/*
 * Holds the account state behind one screen: profile fields, money-like values, int counters and
 * an icon/name list. Counts and codes are ints that read 0 when absent, while money-like values
 * stay strings. Nothing can change after parsing, because the class has no setters.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class MineHomeBean {
    /**
     * not_read_news is an int count, so 0 covers both "no unread messages" and a missing key.
     */
    private int not_read_news;
    private int apple_put_shelf;
    private String nickname;
    private String introduction;
    private String birthday;
    private String avatar;
    /**
     * sex is an int code whose values are not defined here; a missing key gives 0.
     */
    private int sex;
    // dashboard of the Mine tab (balance, red packets, points, 创始 wallet, level, vip, order counters, menu)
    private String mobile;
    private String level_name;
    private String vip_text;
    /**
     * money, packet, score and cs_money are strings and keep the text as sent. Arithmetic needs
     * parsing first; for example, "12.50" keeps its trailing zero as text but parses to 12.5.
     */
    private String money;
    private String packet;
    private String score;
    private String cs_money;
    /**
     * The five order counters are ints that default to 0, so a missing key looks the same as an
     * empty state.
     */
    private int wait_pay;
    private int wait_send;
    private int wait_receive;
    private int wait_comment;
    private int after_sale;
    /**
     * icon holds one icon string and one name per entry; the list is null when absent.
     */
    private List<IconBean> icon;

    public int getNot_read_news() {
        return not_read_news;
    }

    public int getApple_put_shelf() {
        return apple_put_shelf;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getVip_text() {
        return vip_text;
    }

    public String getMoney() {
        return money;
    }

    public String getPacket() {
        return packet;
    }

    public String getScore() {
        return score;
    }

    public String getCs_money() {
        return cs_money;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public int getWait_send() {
        return wait_send;
    }

    public int getWait_receive() {
        return wait_receive;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public int getAfter_sale() {
        return after_sale;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    public static class IconBean {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
