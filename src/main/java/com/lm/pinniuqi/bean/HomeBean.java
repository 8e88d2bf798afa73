/*
 * Holds the home payload: three ad strings, a packet string list, four goods lists, categories,
 * system tips and banners. All four goods lists use HotGoodBean, which keeps only thumb, so each
 * goods entry gives nothing but an image string here.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class HomeBean {
    private String score_ad;
    private String packet_ad;
    private String tj_ad;
    private List<String> packet_arr;
    private List<HotGoodBean> hot_good;
    /**
     * group, hot_money and one_get reuse HotGoodBean, so any change to that class changes all four
     * lists at once.
     */
    private List<HotGoodBean> group;
    private List<HotGoodBean> hot_money;
    private List<HotGoodBean> one_get;
    private List<CateBean> cate;
    private List<SystemTipsBean> system_tips;
    /**
     * Every list field is null when its key is missing, so each one needs its own check.
     */
    private List<BannerBean> banner;

    public String getScore_ad() {
        return score_ad;
    }

    public String getPacket_ad() {
        return packet_ad;
    }

    public String getTj_ad() {
        return tj_ad;
    }

    public List<String> getPacket_arr() {
        return packet_arr;
    }

    public List<HotGoodBean> getHot_good() {
        return hot_good;
    }

    public List<HotGoodBean> getGroup() {
        return group;
    }

    public List<HotGoodBean> getHot_money() {
        return hot_money;
    }

    public List<HotGoodBean> getOne_get() {
        return one_get;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<SystemTipsBean> getSystem_tips() {
        return system_tips;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class HotGoodBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    public static class CateBean {
        private String id;
        private String title;
        /**
         * background is a plain string stored beside each category's id and title.
         */
        private String background;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBackground() {
            return background;
        }
    }

    public static class SystemTipsBean {
        private String title;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class BannerBean {
        private String image;
        /**
         * link_type is an int code paired with link_url. When the key is absent it reads 0, which
         * callers cannot tell apart from a real code 0.
         */
        private int link_type;
        private String link_url;

        public String getImage() {
            return image;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
