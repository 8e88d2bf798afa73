/*
 * Read-only bean of eleven string fields, all exposed by getters with no setters, so its values
 * arrive by reflection-based mapping such as Gson. Any key missing from the source leaves its
 * field null.
 */
package health.lm.com.component_base.popup.uplevel;

public class UpLevelBean {
    private String status;
    private String up_title;
    private String up_tip;
    private String up_img;
    private String up_status;
    private String sugar;
    private String str;
    private String link_url;
    /**
     * The status flags are strings, so compare them with equals, not ==, and allow for null.
     */
    private String ad_status;
    private String ad_img;
    private String type;

    public String getStatus() {
        return status;
    }

    public String getUp_title() {
        return up_title;
    }

    public String getUp_tip() {
        return up_tip;
    }

    public String getUp_img() {
        return up_img;
    }

    public String getUp_status() {
        return up_status;
    }

    public String getSugar() {
        return sugar;
    }

    public String getStr() {
        return str;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getAd_status() {
        return ad_status;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getType() {
        return type;
    }
}
