/*
 * Read-only bean with three strings; with only getters, its values come from reflection-based
 * mapping such as Gson.
 */
package health.lm.com.component_base.popup.sign;

public class SignPopBean {
    private String title;
    private String sugar;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getSugar() {
        return sugar;
    }

    public String getStatus() {
        return status;
    }
}
