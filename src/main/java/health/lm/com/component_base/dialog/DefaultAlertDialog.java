/*
 * Fluent wrapper over AlertDialog.Builder. builder() must be called first, because every setter
 * writes to the builder it creates. show() builds and shows the dialog. Only at that point can the
 * positive button's click handler be swapped for one that does not close the dialog automatically.
 */
package health.lm.com.component_base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Chained alert: new DefaultAlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * The positive button does not close the dialog by itself; its listener gets the dialog to dismiss.
 */
public class DefaultAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private OnClickListenerAlertDialog positiveListener;

    public DefaultAlertDialog(Context context) {
        this.context = context;
    }

    public DefaultAlertDialog builder() {
        // Calling builder() again drops earlier title and message settings, but positiveListener
        // is kept.
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public DefaultAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DefaultAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public DefaultAlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public DefaultAlertDialog setPositiveButton(String text, OnClickListenerAlertDialog listener) {
        // A null builder listener still adds the button; the real handler is attached in show().
        builder.setPositiveButton(text, null);
        positiveListener = listener;
        return this;
    }

    public void show() {
        // getButton returns the button only once the dialog has been shown, hence the handler is
        // set after builder.show().
        AlertDialog dialog = builder.show();
        // With no listener, the button keeps its default click behaviour and closes the dialog.
        if (positiveListener != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> positiveListener.onClick(v, dialog));
        }
    }

    public interface OnClickListenerAlertDialog {
        void onClick(View view, Dialog dialog);
    }
}
