package com.lm.pinniuqi.home;

import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the browsing screens: time passing, what a list shows, drags and taps on list rows. */
final class Ui {
    private static final List<JsonObject> added = new ArrayList<>(), others = new ArrayList<>();

    private Ui() {}

    /** Lets time pass (delayed loads, frames) until the condition holds. */
    static void until(BooleanSupplier c) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return c.getAsBoolean();
        });
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The text of the view with this id in each row the list shows, in adapter order. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            if (h == null) {
                rv.scrollToPosition(p);
                idle(50);
                h = rv.findViewHolderForAdapterPosition(p);
            }
            TextView t = h == null ? null : h.itemView.findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    static void tapRow(RecyclerView rv, int p) {
        rv.scrollToPosition(p);
        idle(50);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    /** Scrolled back up from the end, recycled tiles keep the stagger: odd tiles a 500 px image, even ones the layout's height. */
    static void staggered(RecyclerView rv, int layout) {
        int given = LayoutInflater.from(rv.getContext()).inflate(layout, rv, false).findViewById(R.id.iv_img).getLayoutParams().height;
        View img;
        do {
            rv.scrollBy(0, -50);
            for (int i = 0; i < rv.getChildCount(); i++)
                if ((img = rv.getChildAt(i).findViewById(R.id.iv_img)) != null)
                    assertEquals(rv.getChildAdapterPosition(rv.getChildAt(i)) % 2 == 1 ? 500 : given, img.getLayoutParams().height);
        } while (rv.canScrollVertically(-1));
    }

    /** Scrolls the list to its last row and on to its end (a staggered grid's last row can start at the top), as a user flinging to the end. */
    static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(100);
        rv.scrollBy(0, 100_000);
        idle(100);
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Adds on-sale goods rows to the backend's goods table (copies of row 1 with new titles and sales). */
    static void addGoods(int n, int type, int recommend, String title) {
        synchronized (Backend.server().store()) {
            for (int i = 0; i < n; i++) {
                JsonObject g = Backend.server().store().byId("goods", 1).deepCopy();
                g.addProperty("title", title + i);
                g.addProperty("type", type);
                g.addProperty("recommend", recommend);
                g.addProperty("sales", 10 - i);
                added.add(Backend.server().store().insert("goods", g));
            }
        }
    }

    static JsonObject addedRow(int i) {
        return added.get(i);
    }

    /** Each test sees the seed goods alone and leaves them so (a class's @Rule). */
    static TestRule seedGoods() {
        return new ExternalResource() {
            @Override
            protected void before() {
                seedGoodsOnly();
            }

            @Override
            protected void after() {
                restoreGoods();
            }
        };
    }

    /** Sets aside the goods rows other tests added, so a test sees the seed goods alone. */
    private static void seedGoodsOnly() {
        synchronized (Backend.server().store()) {
            for (com.google.gson.JsonElement e : Backend.server().store().table("goods")) {
                if (e.getAsJsonObject().get("id").getAsInt() > 12) others.add(e.getAsJsonObject());
            }
            for (JsonObject g : others) Backend.server().store().remove("goods", g);
        }
    }

    /** Takes out the rows addGoods added and puts back the ones set aside. */
    private static void restoreGoods() {
        synchronized (Backend.server().store()) {
            for (JsonObject g : added) Backend.server().store().remove("goods", g);
            for (JsonObject g : others) Backend.server().store().table("goods").add(g);
        }
        added.clear();
        others.clear();
    }

    /** Whether a shown TextView under the view has exactly this text. */
    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
