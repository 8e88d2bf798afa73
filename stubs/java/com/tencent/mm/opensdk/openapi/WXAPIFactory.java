// Stand-in for WeChat OpenSDK: no WeChat here. A PayReq is answered cancelled (errCode -2), or paid (0) when a
// test set testPaid, by starting <package>.wxapi.WXPayEntryActivity with the result, as WeChat does.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.function.Consumer;

public class WXAPIFactory {
    /** Set by tests only: pay requests succeed. */
    public static volatile boolean testPaid;
    /** Set by tests only: told of each paid request, as the payment server tells the backend. */
    public static volatile Consumer<PayReq> testPaymentNotifier;

    private static final String EXTRA_TYPE = "wxapi_command_type";
    private static final String EXTRA_ERR = "wxapi_err_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            boolean paid = testPaid;
            Consumer<PayReq> notifier = testPaymentNotifier;
            if (paid && notifier != null) {
                notifier.accept((PayReq) req);
            }
            Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR, paid ? 0 : -2);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR, -2);
            handler.onResp(resp);
            return true;
        }
    }
}
