/*
 * Tests binding a withdrawal account for WeChat or Alipay. `openBind` registers and signs in a
 * fresh mobile, opens the wallet and taps its bind entry. It then builds `BangZhangHaoActivity`
 * from the intent the wallet started, and keeps that intent so a test can reopen the screen.
 * `uploadPaymentCode` hands a small file to the screen as a gallery pick and waits until the
 * upload image changes. WeChat and Alipay results come from static test fields on `UMShareAPI` and
 * `AuthTask`, which each test sets first. Tap, text and toast helpers are shared from
 * `WalletTest`.
 */
package com.lm.pinniuqi.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.price.BangZhangHaoActivity;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.lm.pinniuqi.wallet.WalletTest.tap;
import static com.lm.pinniuqi.wallet.WalletTest.text;
import static com.lm.pinniuqi.wallet.WalletTest.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {
    /**
     * Set by `openBind`. The WeChat test reuses it to build a second bind screen after binding.
     */
    private Intent bindIntent;

    /**
     * These hooks are static, so without clearing they would carry one test's fake WeChat user or
     * auth code into the next test.
     */
    @After
    public void reset() {
        UMShareAPI.testWeChatUser = null;
        AuthTask.testAuthCode = null;
    }

    /** A new user's wallet, then 绑定提现账号, once the screen has the wallet's bind state (the Alipay sign-in string comes with it), so it can't land on a later step. */
    private BangZhangHaoActivity openBind(String mobile) {
        Backend.server().addUser(mobile, "123456");
        Backend.signIn(mobile);
        MyPriceActivity wallet = WalletTest.wallet();
        tap(wallet, R.id.ll_bangding);
        bindIntent = shadowOf(wallet).getNextStartedActivity();
        BangZhangHaoActivity a = Robolectric.buildActivity(BangZhangHaoActivity.class, bindIntent).setup().get();
        Backend.answered();
        return a;
    }

    /**
     * The resource id the drawable was inflated from, read through Robolectric's shadow, or 0 when
     * the view has no drawable. Tests compare it against mipmap ids or against an earlier value.
     */
    private static int imageRes(ImageView v) {
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** 上传收款码: a picture picked from the gallery, uploaded; its URL becomes the account. */
    private static void uploadPaymentCode(BangZhangHaoActivity a) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted first, so tapping `iv_upload` is expected to start the
        // picker; the next line reads that picker's intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView qr = a.findViewById(R.id.iv_upload);
        int before = imageRes(qr);
        tap(a, R.id.iv_upload);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        // The file is written to the app's cache dir so its path is a real, readable file on the
        // Robolectric file system.
        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getPath());
        // Both the original and the compressed path point at the same file, so the same file is
        // used whichever path the screen reads.
        picked.setCompressPath(png.getPath());
        // Delivers the pick to the activity as its result for the gallery intent, packed by
        // `PictureSelector` the way a real pick is.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // The upload answers later, so the test waits until the image's resource id differs from
        // the one shown before the tap.
        Backend.waitFor(() -> imageRes(qr) != before);
    }

    @Test
    public void bindWeChatWithAnUploadedPaymentCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        // Registers a package under WeChat's package name with the shadow package manager, for any
        // check the app makes that WeChat is installed.
        shadowOf(app.getPackageManager()).installPackage(wx);
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-open-bind-1");
        // The map is the WeChat user the share API hands back on authorisation. Only the openid is
        // given.
        UMShareAPI.testWeChatUser = user;

        BangZhangHaoActivity a = openBind("13900001001");
        // Before any upload, the WeChat tab shows the `bg_red_kuang` frame. The Alipay tab shows
        // `iv_red_kuang1` instead.
        assertEquals(R.mipmap.bg_red_kuang, imageRes(a.findViewById(R.id.iv_upload)));
        uploadPaymentCode(a);

        tap(a, R.id.tv_wx_bind);
        toastIs("授权成功");
        tap(a, R.id.tv_bangding);
        toastIs("绑定成功");
        // 99 is the result code the screen sets on a successful bind, and it finishes right after.
        assertEquals(99, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        BangZhangHaoActivity again = Robolectric.buildActivity(BangZhangHaoActivity.class, bindIntent).setup().get();
        // A fresh screen from the same intent shows 已绑定 once its state has loaded, so the bind
        // must have reached the server, not just the first screen.
        Backend.waitFor(() -> "已绑定".equals(text(again, R.id.tv_wx_bind)));
    }

    /** Alipay: the authorisation's auth code is the account's openid. */
    @Test
    public void bindAlipayWithAnUploadedPaymentCode() throws Exception {
        AuthTask.testAuthCode = "ali-auth-bind-1";
        BangZhangHaoActivity a = openBind("13900001003");
        tap(a, R.id.rb_zfb);
        // Switching to the Alipay tab swaps the empty upload frame, which shows the tab change has
        // taken effect.
        Backend.waitFor(() -> imageRes(a.findViewById(R.id.iv_upload)) == R.mipmap.iv_red_kuang1);
        uploadPaymentCode(a);
        tap(a, R.id.tv_ali_bind);
        // Alipay answers on a worker thread: until it has, 绑定 asks for the authorisation.
        Backend.waitFor(() -> {
            // Cleared on each try, so the latest toast belongs to this tap alone.
            ShadowToast.reset();
            tap(a, R.id.tv_bangding);
            return !"请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast());
        });
        toastIs("绑定成功");
        // The account row is found by openid equal to the faked auth code; type 2 marks it as
        // Alipay.
        JsonObject bound = Backend.server().store().find("withdraw_accounts", "openid", "ali-auth-bind-1");
        assertEquals(2, bound.get("type").getAsInt());
    }

    /** A payment code uploaded on the WeChat tab is not sent for Alipay (the Alipay tab shows none). */
    @Test
    public void aCodeUploadedForWeChatIsNotSentForAlipay() throws Exception {
        BangZhangHaoActivity a = openBind("13900001004");
        // Uploaded while the default WeChat tab is showing.
        uploadPaymentCode(a);
        tap(a, R.id.rb_zfb);
        tap(a, R.id.tv_bangding);
        // After switching tabs, bind is refused for a missing code, because the upload belongs to
        // the other tab.
        toastIs("请上传收款码");
    }
}
