package com.lm.pinniuqi.bean;

import java.io.Serializable;

/**
 * Serializable holder of a money amount, a tip text, three integer bind flags and a nested ali
 * account, so the whole object can pass through Java serialization.
 */
public class TiXianMessBean implements Serializable {
    private String money;
    private String tip;
    private int wx_is_bind;
    private int ali_is_bind;
    private int bank_is_bind;
    private AliBean ali;

    public String getMoney() {
        return money;
    }

    public String getTip() {
        return tip;
    }

    public int getWx_is_bind() {
        return wx_is_bind;
    }

    public int getAli_is_bind() {
        return ali_is_bind;
    }

    public int getBank_is_bind() {
        return bank_is_bind;
    }

    public AliBean getAli() {
        return ali;
    }

    /**
     * AliBean must stay Serializable, or serializing an outer object with a non-null ali would
     * throw NotSerializableException.
     */
    public static class AliBean implements Serializable {
        private String account;

        public String getAccount() {
            return account;
        }
    }
}
