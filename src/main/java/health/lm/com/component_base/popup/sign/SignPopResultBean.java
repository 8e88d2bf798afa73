/*
 * Read-only bean: five strings plus a list of SignPopBean items, exposed by getters with no
 * setters.
 */
package health.lm.com.component_base.popup.sign;

import java.util.List;

public class SignPopResultBean {
    private String status;
    private String tip;
    private String sugar;
    private String time;
    private String str;
    /**
     * null, not an empty list, when the source has no data key, so check before iterating.
     */
    private List<SignPopBean> data;

    public String getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public String getSugar() {
        return sugar;
    }

    public String getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }

    public List<SignPopBean> getData() {
        return data;
    }
}
