/*
 * An empty class: it declares no fields or methods and carries no data.
 */
package health.lm.com.component_base.popup.share;

public class ShareTextBean {
}
