package com.lm.pinniuqi.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import health.lm.com.data.App;

/**
 * The app's Application: App sets up the model, then what the screens before MainActivity use (utilcode, ARouter);
 * MainActivity.threeInit starts the rest.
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
    }
}
