/*
 * Receives WeChat's result after a payment. Both onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onResp. For pay responses, errCode 0 is broadcast to this
 * app only; -2 shows a cancelled toast and any other code a failure toast. The activity then
 * finishes.
 */
package com.lm.pinniuqi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers the pay result here. A paid result (errCode 0) is sent on as the app-internal
 * "wxPaySuccess" broadcast that SubOrderActivity, OrderListFragment and MyPriceActivity wait for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // If the intent is not one the SDK handles, the activity closes rather than staying open
        // with no content.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent from now on.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // setPackage restricts delivery to receivers inside this app.
                sendBroadcast(new Intent("wxPaySuccess").setPackage(getPackageName()));
            } else {
                Toast.makeText(this, resp.errCode == -2 ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishes after every response, of pay type or not.
        finish();
    }
}
