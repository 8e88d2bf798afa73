/*
 * Checks where the agreement and privacy links lead. The first test taps login's two links. It
 * follows the agreement link into the web page screen and checks that screen's title and the URL
 * its WebView loaded against the backend's host. The second test points the app at an unreachable
 * address and opens login, register and settings. It waits for their three failing requests to
 * show toasts, then checks that no link on any of those screens starts a screen.
 */
package com.lm.pinniuqi.account;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.jsweb.NewWebViewActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;
import com.lm.pinniuqi.ui.login.RegisterActivity;
import com.lm.pinniuqi.ui.mine.setting.SettingActivity;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void loginLinksOpenTheAgreementAndPrivacyPages() {
        BackendServer server = Backend.server();
        LoginActivity login = Ui.open(LoginActivity.class, null);
        // The links work only once login holds the answer it requested on opening (its bean
        // field), so the test waits for that first.
        Ui.loaded(login, "bean");
        Ui.tap(login, R.id.tv_zhucexieyi);
        Intent page = Ui.next(login);
        // Robolectric only records the started intent, so the web screen has to be built from it
        // explicitly.
        NewWebViewActivity web = Ui.open(NewWebViewActivity.class, page);
        assertEquals("服务协议", ((CommonTitleBar) web.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        // The WebView is the first child of rootView and is not looked up by id.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.rootView)).getChildAt(0);
        assertEquals(server.host() + "/page/user_agreement", shadowOf(view).getLastLoadedUrl());
        Ui.tap(login, R.id.tv_yinsi);
        // The privacy link is checked only through the url extra of its intent; the page is not
        // opened.
        assertEquals(server.host() + "/page/privacy", Ui.next(login).getStringExtra("url"));
    }

    /** Offline the agreement request fails: the links of login, registration and settings open nothing. */
    @Test
    public void linksOpenNothingWhileTheAgreementIsMissing() {
        Backend.server();
        // Set after server(), so it overrides the address server() sets; nothing listens on port
        // 1, so the requests fail.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        LoginActivity login = Ui.open(LoginActivity.class, null);
        RegisterActivity register = Ui.open(RegisterActivity.class, null);
        SettingActivity setting = Ui.open(SettingActivity.class, null);
        try {
            // One failure toast for each of the three screens.
            Backend.waitFor(() -> ShadowToast.shownToastCount() == 3);
        } finally {
            // In finally, so that a timeout still restores the backend address for the tests that
            // follow in this JVM.
            Backend.server(); // the stand-in again for the tests that follow
        }
        Ui.tap(login, R.id.tv_zhucexieyi);
        Ui.tap(login, R.id.tv_yinsi);
        Ui.tap(register, R.id.tv_zhucexieyi);
        Ui.tap(register, R.id.tv_yinsi);
        Ui.tap(setting, R.id.ll_yonghu);
        Ui.tap(setting, R.id.ll_yinsi);
        Ui.tap(setting, R.id.ll_about);
        // Null means none of the taps started a screen.
        assertNull(Ui.next(login));
        assertNull(Ui.next(register));
        assertNull(Ui.next(setting));
    }
}
