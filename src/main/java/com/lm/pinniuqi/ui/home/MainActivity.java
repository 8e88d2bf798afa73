/*
 * Hosts the app's four bottom tabs, keeping each tab's fragment alive in one container and
 * switching between them by hiding the last one and showing the chosen one. onCreate initializes
 * the third-party libraries before the base class runs. initData then sets up the tab listener,
 * shows the first tab, starts the permission request that leads to the update check, and registers
 * the "updataCar" receiver that onDestroy unregisters. The receiver either switches tabs or
 * fetches a red-message record, which getRedMess turns into a dialog with a confirm button and a
 * sound. onKeyDown needs two back presses within two seconds to close the app.
 */
package com.lm.pinniuqi.ui.home;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cc.shinichi.library.tool.ui.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.AppUpdataEntity;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.fragment.CarFragment;
import com.lm.pinniuqi.ui.fragment.FenLeiFragment;
import com.lm.pinniuqi.ui.fragment.HomeFragment;
import com.lm.pinniuqi.ui.fragment.MineFragment;
import com.lm.pinniuqi.util.WinDialog;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vondear.rxtool.RxTool;
import com.ycbjie.ycupdatelib.AppUpdateUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class MainActivity extends XActivity {
    /**
     * View id of the tab whose fragment is shown, which also serves as that fragment's tag. It
     * starts at 0, so the first changeFragment call never returns early and finds no fragment to
     * hide.
     */
    private int mLastFragmentId;
    /**
     * Last tab id handled by the RadioGroup listener, so checking the same tab again does not
     * start another switch.
     */
    private int mCurrtTabId;
    @BindView(R.id.rb_tab_1)
    RadioButton mRbTab1;
    @BindView(R.id.main_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_tab_3)
    RadioButton rb_tab_3;
    @BindView(R.id.rb_tab_2)
    RadioButton rb_tab_2;
    /**
     * Time of the back press that last showed the exit toast; it is 0 at start, so the first press
     * only shows the toast.
     */
    private long mExitTime;
    private BroadCastReceive mBroadCastReceive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the libraries are initialized before any code the base
        // class runs from onCreate.
        threeInit();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        // RadioGroup reports -1 when its check is cleared; the checkedId > 0 test drops that, and
        // the inequality test drops repeats.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId > 0 && mCurrtTabId != checkedId) {
                mCurrtTabId = checkedId;
                changeFragment(mCurrtTabId);
            }
        });
        // If tab 1 was unchecked, toggle fires the listener above, which already shows
        // HomeFragment, and the next call returns early because mLastFragmentId matches. If the
        // layout had tab 1 checked, toggle changes nothing and the next call does the work.
        mRbTab1.toggle();
        changeFragment(R.id.rb_tab_1);
        gengxin();
        // Registered on this activity, so it only hears "updataCar" while this screen exists;
        // onDestroy must unregister this same instance.
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("updataCar");
        registerReceiver(mBroadCastReceive, filter);
        // A login hands its "updataCar" intent to this screen, which was not yet listening for it.
        if ("updataCar".equals(getIntent().getAction())) mBroadCastReceive.onReceive(this, getIntent());
    }

    /**
     * Sets up push (in debug mode), the QR scanner display and two utility libraries, each with
     * the application object rather than this activity.
     */
    public void threeInit() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(BaseApplication.getInstance());
        ZXingLibrary.initDisplayOpinion(BaseApplication.getInstance());
        RxTool.init(BaseApplication.getInstance());
        Utils.init(BaseApplication.getInstance());
    }

    /**
     * Asks once for both storage permissions. The update check runs after the answer, granted or
     * denied, so a denial is not asked again.
     */
    public void gengxin() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(granted -> checkUpdata());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initData and stops any sound started by getRedMess. The
        // player is null until a red message with a background arrives.
        unregisterReceiver(mBroadCastReceive);
        if (mRxAudioPlayer != null)
            mRxAudioPlayer.stopPlay();
    }

    /**
     * Shows the fragment for a tab id. On the first visit it creates the fragment and adds it
     * under the tag String.valueOf(id); later visits reuse it, so each tab keeps its state.
     * Example: going from tab 1 to tab 3 for the first time finds no fragment tagged with
     * rb_tab_3's id, so it adds a new CarFragment, hides the fragment tagged with rb_tab_1's id
     * and shows the new one.
     */
    private void changeFragment(int checkedId) {
        if (mLastFragmentId == checkedId) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tagId = String.valueOf(checkedId);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagId);
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_tab_1:
                    fragment = new HomeFragment();
                    break;
                case R.id.rb_tab_3:
                    fragment = new CarFragment();
                    break;
                case R.id.rb_tab_2:
                    fragment = new FenLeiFragment();
                    break;
                case R.id.rb_tab_4:
                    fragment = new MineFragment();
                    break;
            }
        }
        // A fragment found by its tag is already added; only a new one needs adding.
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_content, fragment, tagId);
        }
        // On the first call the lookup uses tag "0", finds nothing, and nothing is hidden.
        Fragment lastfragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(mLastFragmentId));
        if (lastfragment != null) {
            transaction.hide(lastfragment);
        }
        transaction.show(fragment);
        // Runs the transaction at once, so the next findFragmentByTag sees the added fragment. It
        // also does not throw if the activity's state has already been saved, which a delayed tab
        // switch from the receiver can meet.
        transaction.commitNowAllowingStateLoss();
        mLastFragmentId = checkedId;
    }

    /**
     * On API 21 and up, clears the translucent flag and lets the window draw a transparent status
     * bar. On API 19 and 20 it falls back to the translucent flag, and below 19 it does nothing.
     */
    protected void setStatusBarFullTransparent() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 当前版本是 5 以上

            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // is 1500 ms later, not over 2000, so the app closes. A press at 12500 ms would be
            // 2500 ms later and only show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show(); // 提示用户退出提示
                mExitTime = System.currentTimeMillis(); // 更新mExitTime
            } else {

                ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                // getAppTasks lists every task of this app, so finishing each one closes all its
                // screens, not just this one.
                List<ActivityManager.AppTask> appTaskList = mActivityManager.getAppTasks();
                for (ActivityManager.AppTask appTask : appTaskList) {
                    appTask.finishAndRemoveTask();//关闭整个应用的所有任务
                }
            }
            // Consuming the back key stops the default handling from finishing this activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the current version name to the server. A status of "0" shows nothing; any other
     * status opens the update dialog with the returned download URL and description. Errors only
     * reach the base callback, so a failed check shows nothing here.
     */
    private void checkUpdata() {
        MineModel.getInstance().appUpdate(AppUtils.getAppVersionName(), new SimpleCallBack<AppUpdataEntity>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(AppUpdataEntity appUpdataEntity) {
                if ("0".equals(appUpdataEntity.getStatus())) {
                    return;
                } else {
                    // Set before showFragment so the download is saved under this relative path.
                    AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
                    UpdateFragment.showFragment(MainActivity.this, true, appUpdataEntity.getUrl(), "pinniuqi", appUpdataEntity.getDesc(), "com.lm.pinniuqi", null);
                }
            }
        });
    }

    /**
     * An inner, non-static receiver, so it can reach this activity's tabs and methods. The
     * branches are tried in order: an intent with isCar "1" or "0" switches tabs and ignores any
     * red_id or dialog extra. A non-empty red_id fetches that red message, and a non-empty dialog
     * extra fetches with an empty id. An intent matching no branch is ignored.
     */
    public class BroadCastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updataCar") && "1".equals(intent.getStringExtra("isCar"))) {
//isCar为1切到购物车，为0切到分类
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setChecked fires the tab listener, which normally switches the fragment
                        // already; the direct call then returns early at the mLastFragmentId
                        // check.
                        rb_tab_3.setChecked(true);
                        changeFragment(R.id.rb_tab_3);
                    }
                }, 200);
            } else if (intent.getAction().equals("updataCar") && "0".equals(intent.getStringExtra("isCar"))) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rb_tab_2.setChecked(true);
                        changeFragment(R.id.rb_tab_2);
                    }
                }, 200);
            } else if (intent.getAction().equals("updataCar") && !TextUtils.isEmpty(intent.getStringExtra("red_id"))) {
                MineModel.getInstance().getRedMess(intent.getStringExtra("red_id"), new SimpleCallBack<RedMessBean>() {
                    @Override
                    public void onSuccess(RedMessBean redMessBean) {
                        getRedMess(redMessBean);
                    }
                });
            } else if (intent.getAction().equals("updataCar") && !TextUtils.isEmpty(intent.getStringExtra("dialog"))) {
                MineModel.getInstance().getRedMess("", new SimpleCallBack<RedMessBean>() {
                    @Override
                    public void onSuccess(RedMessBean redMessBean) {
                        getRedMess(redMessBean);
                    }
                });
            }
        }
    }

    private String red_id = "";

    /**
     * Does nothing when the record has no background_no. Otherwise it keeps the audio player
     * singleton in a field for onDestroy, waits 500 ms, then shows a dialog with the amount and
     * both backgrounds. Confirming sends the record's id to MineModel.lingRed, and on success it
     * shows a toast and plays R.raw.music. Dismissing does nothing.
     */
    public void getRedMess(RedMessBean bean) {
        if (!TextUtils.isEmpty(bean.getBackground_no())) {
            mRxAudioPlayer = RxAudioPlayer.getInstance();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    WinDialog.imgDialog(MainActivity.this, bean.getAmount(), bean.getBackground_no(), bean.getBackground_yes(), new WinDialog.OnSureListener2_1() {
                        @Override
                        public void confirmClick() {
                            MineModel.getInstance().lingRed("" + bean.getId(), new SimpleCallBack<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    ToastUtil.getInstance()._short(MainActivity.this, "领取成功");
                                    // subscribeOn moves the start of playback to the io scheduler;
                                    // the observer only logs each event.
                                    mRxAudioPlayer.play(PlayConfig.res(MainActivity.this, R.raw.music)
                                            .build()).subscribeOn(Schedulers.io())
                                            .subscribe(new Observer<Boolean>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {
                                                    Log.e("123123onSubscribe", "000000000");
                                                }

                                                @Override
                                                public void onNext(@NonNull Boolean aBoolean) {
                                                    Log.e("123123onNext", "11111" + aBoolean);

                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    Log.e("123123onError", e.toString());
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Log.e("123123onComplete", "11111");
                                                }
                                            });
                                }
                            });
                        }

                        @Override
                        public void dissClick() {
                        }
                    });
                }
            }, 500);
        }

    }

    /**
     * Null until getRedMess runs for a record with a background, which is why onDestroy checks for
     * null before stopping it.
     */
    private RxAudioPlayer mRxAudioPlayer;

}
