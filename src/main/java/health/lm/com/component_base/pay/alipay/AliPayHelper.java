package health.lm.com.component_base.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Lazily created single instance. payV2 blocks, so it runs on a worker thread and the result is
 * handed back on the main thread.
 */
public class AliPayHelper {

    private static AliPayHelper aliPayHelper;

    private AliPayHelper() {
    }

    public static AliPayHelper getInstance() {
        if (aliPayHelper == null) {
            aliPayHelper = new AliPayHelper();
        }
        return aliPayHelper;
    }

    public void pay(Activity activity, String orderInfo, OnPayResponseListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.post(() -> listener.onFinish(new PayResult(result)));
        }).start();
    }

    public interface OnPayResponseListener {
        void onFinish(PayResult payResult);
    }
}
