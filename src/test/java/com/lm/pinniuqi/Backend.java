package com.lm.pinniuqi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.util.AntiShake;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.request.PostRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;
import health.lm.com.data.App;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the backend stand-in, started once per run on a free port, and a bounded wait for background results. */
public final class Backend {
    private static BackendServer server;

    /**
     * The backend stand-in, started once per run in each Robolectric sandbox (a test class with its own graphics mode
     * loads this class again); the app is pointed at this sandbox's one on every call. Each test starts as a fresh
     * install: what outlives Robolectric's per-test applications in static fields (utilcode's cached settings,
     * AntiShake's last taps, the time PictureSelector last opened, within 800 ms of which it opens nothing) is cleared.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("backend.url", server.baseUrl());
        SPUtils.getInstance("base").clear();
        try {
            Field taps = AntiShake.class.getDeclaredField("lastClicks");
            taps.setAccessible(true);
            ((Map<?, ?>) taps.get(null)).clear();
            Field pickerOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
            pickerOpened.setAccessible(true);
            pickerOpened.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Signs the app in as the seed user with this mobile, as a stored token would after a login. */
    public static String signIn(String mobile) {
        String token = server().tokenFor(mobile);
        App.getModel().setAccess_token(token);
        return token;
    }

    /** A new user (password 123456), signed in; returns its row. */
    public static JsonObject newUser(String mobile) {
        JsonObject u = server().addUser(mobile, "123456");
        signIn(mobile);
        return u;
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first view under root that matches, depth first. */
    public static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The TextView under root with exactly this text, or null. */
    public static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The user denies the permissions the screen asked for last (the host answers its request); returns that request. */
    public static ShadowActivity.PermissionsRequest deny(Activity a) {
        waitFor(() -> shadowOf(a).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        waitFor(() -> true);
        return asked;
    }

    /** Idles the main looper until the condition holds; fails after thirty seconds (a loaded machine is slow). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles until every request the app has sent (through its network module or OkGo) is answered and its reply handled.
     * A reply is posted to the main thread before its call leaves OkHttp's dispatcher; calls are queued from the main
     * thread only.
     */
    public static void answered() {
        Class<?>[] senders = {health.lm.com.network.request.PostRequest.class, PostRequest.class};
        Dispatcher[] clients = new Dispatcher[senders.length];
        try {
            for (int i = 0; i < senders.length; i++) {
                Field client = senders[i].getDeclaredField("CLIENT");
                client.setAccessible(true);
                clients[i] = ((OkHttpClient) client.get(null)).dispatcher();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> Arrays.stream(clients).allMatch(calls -> calls.queuedCallsCount() == 0 && calls.runningCallsCount() == 0)
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private Backend() {
    }
}
