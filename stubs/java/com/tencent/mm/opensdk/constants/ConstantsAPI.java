// Stand-in for WeChat OpenSDK: the command type constant a pay response reports.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
