/*
 * Tests the favourites screen. Three favourite rows are seeded for a new user, and the test checks
 * the first row's title and 收藏 count. Tapping a row's goods block must open GoodDetailsActivity
 * with that goods id. Tapping tv_cancel must remove a row both on screen and in the store.
 */
package com.lm.pinniuqi.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.lm.pinniuqi.ui.mine.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Api;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Each lookup goes through the activity, so the helpers always read the screen's current list.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_list);
    }

    /**
     * Throws if the position has no bound view holder yet, so callers wait for the item count
     * first.
     */
    private static String title(Activity a, int i) {
        View row = list(a).findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void favouritesListOpensTheGoodsAndUncollects() {
        BackendServer server = Backend.server();
        int uid = Backend.newUser("13700000055").get("id").getAsInt();
        synchronized (server.store()) {
            // cr_time is built from the goods id, so goods 1, 2 and 3 each get a different time.
            for (int goods : new int[]{1, 2, 3}) server.store().insert("favourites", Api.obj("user_id", uid, "goods_id", goods, "cr_time", "2026-01-0" + goods));
        }
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Backend.waitFor(() -> list(a).getAdapter().getItemCount() == 3);
        // Row 0 is expected to hold goods 3, the one with the latest cr_time, as the store check
        // at the end confirms.
        assertEquals("纯棉圆领T恤", title(a, 0));
        assertEquals("2人收藏", ((TextView) list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        // Row 1 holds goods 2, and its goods id is passed on as the goods_id string extra.
        list(a).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_good).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("goods_id"));

        // The condition already holds; it only gives Backend.waitFor a turn before the cancel tap.
        Backend.waitFor(() -> true);
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        // Waits for both the toast and the shorter list, because the row is removed only after the
        // server answers.
        Backend.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()) && list(a).getAdapter().getItemCount() == 2);
        Backend.waitFor(() -> title(a, 0).equals("赣南脐橙5斤装"));
        // No favourite may remain for this user and goods 3, the goods of the cancelled row 0.
        for (JsonElement f : server.store().table("favourites"))
            assertEquals(false, f.getAsJsonObject().get("user_id").getAsInt() == uid && f.getAsJsonObject().get("goods_id").getAsInt() == 3);
    }
}
