/*
 * Describes one goods item: text and media, buy limits, group and percent fields, a like flag, and
 * four nested lists. SpecBean items and SpecOptionBean rows share spec_item_id, and that field is
 * the only link from a chosen spec item to a sku_id, thumb and price. Only like and each spec
 * item's select flag can change after parsing.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class GoodDetailsBean {
    private String type;
    private String title;
    /**
     * price is a string, unlike the double in the cart bean, so it has to be parsed before any
     * arithmetic.
     */
    private String price;
    private String show_sale;
    private String comment_count;
    private String guarantee;
    private String content;
    private String video;
    private List<String> images;
    /**
     * A missing key leaves min_buy and max_buy at 0, and nothing here checks min_buy <= max_buy. A
     * quantity kept within [min_buy, max_buy] therefore needs its own guard; for example, 0..0
     * allows no purchase.
     */
    private int min_buy;
    private int max_buy;
    private String one_percent_text;
    /**
     * one_percent is an int flag, 0 when absent, with its display string held separately in
     * one_percent_text.
     */
    private int one_percent;
    private boolean is_buy;
    private String group_user_num;
    private String group_detail;
    /**
     * like is the only top-level field with a setter, so a local toggle can update it without
     * reparsing the response.
     */
    private boolean like;
    /**
     * Each of the four lists is null when its key is missing, separately from the others.
     */
    private List<SpecBean> spec;
    private List<SpecOptionBean> spec_option;
    private List<CommentBean> comment;
    private List<ParamBean> param;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_sale() {
        return show_sale;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImages() {
        return images;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public String getOne_percent_text() {
        return one_percent_text;
    }

    public int getOne_percent() {
        return one_percent;
    }

    public boolean getIs_buy() {
        return is_buy;
    }

    public String getGroup_user_num() {
        return group_user_num;
    }

    public String getGroup_detail() {
        return group_detail;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public List<SpecOptionBean> getSpec_option() {
        return spec_option;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public List<ParamBean> getParam() {
        return param;
    }

    public static class SpecBean {
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String spec_item_id;
            private String spec_item_title;
            /**
             * select starts false and changes only through setSelect; nothing here keeps it to one
             * selected item per SpecBean, so callers must clear the others themselves.
             */
            private boolean select;

            public String getSpec_item_id() {
                return spec_item_id;
            }

            public String getSpec_item_title() {
                return spec_item_title;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * Each row repeats spec_item_id and spec_item_title next to sku_id, thumb and price, so a
     * selected item's id is the key for finding its row.
     */
    public static class SpecOptionBean {
        private String spec_item_id;
        private String spec_item_title;
        private String sku_id;
        private String thumb;
        private String price;

        public String getSpec_item_id() {
            return spec_item_id;
        }

        public String getSpec_item_title() {
            return spec_item_title;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class CommentBean {
        private String nickname;
        private String content;
        private String time;
        private String avatar;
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

    /**
     * A key/value string pair; either value may be null.
     */
    public static class ParamBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
