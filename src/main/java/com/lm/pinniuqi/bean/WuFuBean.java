package com.lm.pinniuqi.bean;

import java.util.List;

/**
 * Holds a count string, an integer can_give, a list of adc strings and a list of cards. Each card
 * has id, title, image, an integer num and a select flag; WuFuAdapter shows image, title and num
 * per row.
 */
public class WuFuBean {
    private String count;
    /**
     * An int, so it reads 0 when not set.
     */
    private int can_give;
    private List<String> adc;
    private List<CardsBean> cards;

    public String getCount() {
        return count;
    }

    public int getCan_give() {
        return can_give;
    }

    public List<String> getAdc() {
        return adc;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public static class CardsBean {
        private String id;
        private String title;
        private String image;
        private int num;
        /**
         * The one card field with a setter, so it is the state the UI changes; it starts false.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getNum() {
            return num;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
