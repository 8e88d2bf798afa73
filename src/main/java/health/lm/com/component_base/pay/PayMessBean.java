/*
 * Serializable holder for a pay order reply, filled by Gson from fields named exactly as the JSON
 * keys. It holds the order number, a string for the ali path, and a nested object with the wx
 * fields. Being Serializable, it can be put into a Bundle or Intent extra.
 */
package health.lm.com.component_base.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayMessBean implements Serializable {
    private String order_sn;
    private String pay_ali;
    private PayWxBean pay_wx;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_ali() {
        return pay_ali;
    }

    public PayWxBean getPay_wx() {
        return pay_wx;
    }

    public static class PayWxBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A primitive long, so it reads 0 when the key is absent rather than null.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
