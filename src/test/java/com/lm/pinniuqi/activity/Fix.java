package com.lm.pinniuqi.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import backend.Api;
import backend.Store;

/** Issue 11 test fixtures: a fresh signed-in user with rows of its own, and lookups in the open dialog. */
final class Fix {
    private static int serial;

    /** A new registered user, signed in; returns its id. */
    static int newUser() {
        String mobile = mobile();
        Backend.server().addUser(mobile, "123456");
        Backend.signIn(mobile);
        return Backend.server().store().user(mobile).get("id").getAsInt();
    }

    static String mobile() {
        return String.format("1361100%04d", ++serial);
    }

    /** Inserts a row (key, value pairs) into a table of the backend stand-in. */
    static JsonObject row(String table, Object... kv) {
        Store s = Backend.server().store();
        synchronized (s) {
            return s.insert(table, Api.obj(kv));
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root that matches, depth first. */
    static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Whether the dialog shows a text containing s. */
    static boolean shows(Dialog d, String s) {
        return d != null && find(d.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(s)) != null;
    }

    private Fix() {
    }
}
