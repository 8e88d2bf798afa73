package health.lm.com.network.callback;

import android.text.TextUtils;
import android.widget.Toast;

import health.lm.com.data.App;
import health.lm.com.network.exception.ApiException;

/**
 * Called on the main thread. T is read from the subclass' type argument and filled from result_data.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    /**
     * By default the message is shown to the user.
     */
    public void onError(ApiException e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(App.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
