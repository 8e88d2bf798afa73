/*
 * Builds a WeChat pay request from a server-supplied payment bean and hands it to the WeChat Open
 * SDK, which opens the payment screen. The singleton keeps nothing besides its own instance, and
 * each pay call creates and registers its own API object, so no setup call is needed first.
 */
package health.lm.com.component_base.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import health.lm.com.component_base.pay.PayMessBean;

public class WxPayHelper {

    private static WxPayHelper wxPayHelper;


    private WxPayHelper() {

    }

    public static WxPayHelper getInstance() {
        if (wxPayHelper == null) {
            wxPayHelper = new WxPayHelper();
        }
        return wxPayHelper;
    }

    public void pay(Context context, PayMessBean.PayWxBean data) {

        // A null bean does nothing, and the caller gets no error or callback.
        if (data == null) {
            return;
        }
        String appId = data.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = appId;//appid为"你的应用id";
        request.partnerId = data.getPartnerid();//partnerid为"微信商户号";
        request.prepayId = data.getPrepayid();//prepayid为微信返回的支付交易会话ID;
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();//nonceStr为随机字符串;
        // The numeric timestamp becomes text by concatenation, because the request field is a
        // string.
        request.timeStamp = data.getTimestamp() + "";//timeStamp为时间戳;
        request.sign = data.getSign();//sign为签名;

        // The method returns nothing about the payment outcome.
        api.sendReq(request);//通过sdk拉起微信支付界面，得到支付结果

    }
}
