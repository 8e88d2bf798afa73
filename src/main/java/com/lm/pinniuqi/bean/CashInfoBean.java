/*
 * Describes accounts for three channels, wx, ali and bank. Each channel has an int bind flag at
 * the top level and a nested object with its account details. A separate ali_info string sits
 * beside them.
 */
package com.lm.pinniuqi.bean;

public class CashInfoBean {
    /**
     * The bind flags are ints that read 0 when missing. They are kept apart from the nested
     * objects, so a flag can be set while its object is null, or the reverse; callers should check
     * both.
     */
    private int wx_is_bind;
    private int ali_is_bind;
    private int bank_is_bind;
    private String ali_info;
    private WxBean wx;
    private AliBean ali;
    private BankBean bank;

    public int getWx_is_bind() {
        return wx_is_bind;
    }

    public int getAli_is_bind() {
        return ali_is_bind;
    }

    public int getBank_is_bind() {
        return bank_is_bind;
    }

    public String getAli_info() {
        return ali_info;
    }

    public WxBean getWx() {
        return wx;
    }

    public AliBean getAli() {
        return ali;
    }

    public BankBean getBank() {
        return bank;
    }

    /**
     * WxBean holds an openid as well as the account string.
     */
    public static class WxBean {
        private String openid;
        private String account;

        public String getOpenid() {
            return openid;
        }

        public String getAccount() {
            return account;
        }
    }

    public static class AliBean {
        private String account;

        public String getAccount() {
            return account;
        }
    }

    /**
     * BankBean holds title, account, name and deposit strings, each null when absent.
     */
    public static class BankBean {
        private String title;
        private String account;
        private String name;
        private String deposit;

        public String getTitle() {
            return title;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getDeposit() {
            return deposit;
        }
    }
}
