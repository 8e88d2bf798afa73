// Stand-in for Alipay SDK AuthTask: no Alipay here, authV2 answers cancelled ("6001"), or signed in when a test set testAuthCode.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** Set by tests only: the auth code of the signed-in Alipay user (null = none, the user cancels). */
    public static volatile String testAuthCode;

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String code = testAuthCode;
        Map<String, String> result = new HashMap<>();
        if (code == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + code);
            result.put("memo", "");
        }
        return result;
    }
}
