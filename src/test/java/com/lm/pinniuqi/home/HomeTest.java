/*
 * Checks MainActivity's home page against the Backend store: its sections and unread badge, the
 * entry buttons and the banner, the recommended feed with pull-up paging, and the red-packet
 * dialog. home() signs in, builds the activity and waits for the feed to fill, and each test
 * starts from it; other sections are waited on separately where they need it. The seedGoods rule
 * gives each test the seed goods alone, so the titles and counts asserted rest on that data and on
 * rows the test adds. Screens that get opened are checked through Robolectric's record of started
 * intents, not launched.
 */
package com.lm.pinniuqi.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.BaoKuanListActivity;
import com.lm.pinniuqi.ui.home.DuoBaoListActivity;
import com.lm.pinniuqi.ui.home.JiFenDHListActivity;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.PinTuanListActivity;
import com.lm.pinniuqi.ui.home.ReXiaoListActivity;
import com.lm.pinniuqi.ui.home.SouSuoActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final TestRule goods = Ui.seedGoods();

    /**
     * Shared setup: a non-empty feed marks that the page has loaded.
     */
    private MainActivity home() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView_list);
        Ui.until(() -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The home page shows categories, tips, strips from the store and the unread badge; its entries open their lists; a banner of link type 2 opens its goods. */
    @Test
    public void homePageShowsItsSectionsAndABannerOpensItsGoods() {
        MainActivity main = home();
        RecyclerView cates = main.findViewById(R.id.recyclerView);
        // Categories load on their own, so the test waits for the four top categories rather than
        // relying on the feed wait.
        Ui.until(() -> cates.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("食品生鲜", "服饰鞋包", "家居百货", "数码电器"), Ui.texts(cates, R.id.tv_title));
        assertEquals(Arrays.asList("新人注册即送红包", "积分可兑换好礼"), Ui.texts(main.findViewById(R.id.recyclerView_hint), R.id.tv1));
        // The phone 13800000001 shows as 138****0001, with the first three and last four digits
        // kept, and the amount has two decimals.
        assertEquals("138****0001 领取了 2.00 元红包", Ui.texts(main.findViewById(R.id.recyclerView_white), R.id.tv_title).get(0));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recyclerView1)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerView3)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView4)).getAdapter().getItemCount());
        // The expected badge is counted straight from the messages table, as rows of user_id 1
        // with read 0, so it follows whatever the seed holds.
        int unread = 0;
        for (com.google.gson.JsonElement m : Backend.server().store().table("messages")) {
            if (m.getAsJsonObject().get("user_id").getAsInt() == 1 && m.getAsJsonObject().get("read").getAsInt() == 0) unread++;
        }
        TextView badge = main.findViewById(R.id.tv_message_size);
        // Waits for the badge to become visible before reading its text.
        Ui.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());
        // entries and screens are parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.tv_rexiao, R.id.tv_pintuan, R.id.tv_baokuan, R.id.tv_duobao, R.id.iv_jifen, R.id.ll_sousuo1};
        Class<?>[] screens = {ReXiaoListActivity.class, PinTuanListActivity.class, BaoKuanListActivity.class,
                DuoBaoListActivity.class, JiFenDHListActivity.class, SouSuoActivity.class};
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // The short idle lets posted click work run before the started intent is read.
            Ui.idle(10);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Reaches the banner's pages by position: the banner's first child holds a RecyclerView as
        // its own first child.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // Page 0 is the banner shown first, one of link type 2 that points at goods 2.
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goods_id"));
    }

    /** The feed shows the recommended goods best sellers first, pulls up for the next page, stops at a short page; a row opens its goods. */
    @Test
    public void feedPagesByPullingUpAndOpensAGoods() {
        // Adds eight recommended goods with sales 10 down to 3, so the feed's first page shows 10
        // rows and the second adds 3, giving 13; 推荐7 has the lowest sales and lands last, at index
        // 12.
        Ui.addGoods(8, 1, 1, "推荐");
        MainActivity main = home();
        RecyclerView feed = main.findViewById(R.id.recyclerView_list);
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals(Arrays.asList("赣南脐橙5斤装", "每日坚果礼盒", "纯棉圆领T恤"), Ui.texts(feed, R.id.tv_title).subList(0, 3));
        android.widget.ScrollView scroll = main.findViewById(R.id.ideaScrollView);
        // Scrolls ideaScrollView to its bottom before the pull-up, as a user at the end of the
        // page would.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Ui.drag(main.findViewById(R.id.srl_layout), -800);
        Ui.until(() -> feed.getAdapter().getItemCount() == 13);
        assertEquals("推荐7", Ui.texts(feed, R.id.tv_title).get(12));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Ui.drag(main.findViewById(R.id.srl_layout), -800);
        // A pull-up after the short page of three must add nothing; two seconds of idling gives
        // any load time to arrive.
        Ui.idle(2000);
        assertEquals(13, feed.getAdapter().getItemCount());
        shadowOf(main).clearNextStartedActivities();
        Ui.tapRow(feed, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Feed row 1 is 每日坚果礼盒, goods id 1.
        assertEquals("1", next.getStringExtra("goods_id"));
    }

    /** A tap on the red-packet strip shows the red-packet information from the store. */
    @Test
    public void redPacketStripShowsTheRedPacketInfo() {
        MainActivity main = home();
        RecyclerView white = main.findViewById(R.id.recyclerView_white);
        Ui.until(() -> white.getAdapter().getItemCount() == 2);
        Ui.tapRow(white, 1);
        // The dialog is found through ShadowDialog once one has been shown.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Ui.shows walks the dialog's decor view for a visible TextView with exactly this text.
        assertTrue(Ui.shows(d.getWindow().getDecorView(), "红包说明"));
        assertTrue(Ui.shows(d.getWindow().getDecorView(), "每日登录可领取红包，红包金额存入余额，可用于购物抵扣。"));
    }
}
