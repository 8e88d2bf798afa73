// Stand-in for WeChat OpenSDK: base of the responses WeChat hands back (errCode 0 = ok, -2 = cancelled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
