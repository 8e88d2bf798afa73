package com.lm.pinniuqi.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vondear.rxtool.RxTool;

import cn.jpush.android.api.JPushInterface;
import health.lm.com.data.App;

/**
 * The app's Application: App sets up the model, then the libraries the screens use are started.
 */
public class BaseApplication extends App {

    public static BaseApplication getInstance() {
        return (BaseApplication) App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        JPushInterface.init(this);
        RxTool.init(this);
        ZXingLibrary.initDisplayOpinion(this);
    }
}
