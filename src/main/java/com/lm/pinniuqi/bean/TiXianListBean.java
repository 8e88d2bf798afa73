package com.lm.pinniuqi.bean;

/**
 * A payout method row of the wallet screen; type "1" WeChat, "2" Alipay, otherwise balance.
 */
public class TiXianListBean {
    private String name;
    private String type;
    private boolean select;

    public TiXianListBean(String name, String type, boolean select) {
        this.name = name;
        this.type = type;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
