package com.lm.pinniuqi.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;

import org.robolectric.shadows.ShadowDialog;

import backend.Api;
import backend.Store;

/** Test fixtures: a fresh signed-in user with rows of its own, and lookups in the open dialog. */
final class Fix {
    private static int serial;

    /** A new registered user, signed in; returns its id. */
    static int newUser() {
        return Backend.newUser(mobile()).get("id").getAsInt();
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

    /** Whether the dialog shows a text containing s. */
    static boolean shows(Dialog d, String s) {
        return d != null && Backend.find(d.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(s)) != null;
    }

    private Fix() {
    }
}
