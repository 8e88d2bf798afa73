/*
 * Parses an Alipay authorisation result once, in the constructor, and exposes the parts through
 * getters. A null map leaves every field null. A missing "result" entry leaves resultCode and
 * authCode null.
 */
package com.lm.pinniuqi.util;

import java.util.Map;

/**
 * Alipay auth answer: resultStatus and memo from the map, result_code and auth_code read out of the
 * "key=value&key=value" result; removeBrackets strips the quotes around those values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // Each &-separated pair is split at its first '=', so a value may itself contain '='.
        // Pairs without '=' are skipped, and a repeated key keeps its last value. For example,
        // result_code="200"&auth_code="abc" with removeBrackets gives 200 and abc; a lone quote
        // character is left as is.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
