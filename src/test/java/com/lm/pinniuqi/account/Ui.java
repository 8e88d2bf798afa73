package com.lm.pinniuqi.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen in these tests: type, tap, read, and the screens, popups and toasts that follow. */
final class Ui {
    private Ui() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Backend.waitFor(() -> true);
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Types the phone, taps 获取验证码 and answers the image captcha popup (rightly or with a wrong one). */
    static void askForSmsCode(Activity a, BackendServer server, String phone, boolean rightCaptcha) {
        type(a, R.id.et_phone, phone);
        tap(a, R.id.tv_send);
        Backend.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.et_input) != null;
        });
        View captcha = Backend.popup();
        type(captcha, R.id.et_input, rightCaptcha ? server.lastCaptcha(phone) : "0000");
        tap(captcha, R.id.tv_confirm);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the screen has the answer it asked for when it opened (a field it keeps). */
    static void loaded(Object screen, String field) {
        Backend.waitFor(() -> {
            try {
                Field f = screen.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return f.get(screen) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }
}
