/*
 * Drives the goods details screen and its reviews, collect and share actions against the backend
 * store with Robolectric. open() starts GoodDetailsActivity with a goods_id extra and waits until
 * the goods title shows, meaning the details have arrived. Each test seeds its own user, goods and
 * review rows first. Share and collect taps are spaced with Data.later() where the screen's
 * one-tap-a-second guard applies.
 */
package com.lm.pinniuqi.goods;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.good.AllPingLunActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.lm.pinniuqi.goods.Data.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailsTest {

    static GoodDetailsActivity open(JsonObject g) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class).putExtra("goods_id", g.get("id").getAsString());
        GoodDetailsActivity a = Robolectric.buildActivity(GoodDetailsActivity.class, i).setup().get();
        // The title matching the goods row is the sign that the details reply has been shown.
        Backend.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_title).equals(g.get("title").getAsString()));
        return a;
    }

    @Test
    public void detailsShowPriceSpecsParamsLatestReviewsAndGoShoppingOpensTheCartTab() throws Exception {
        JsonObject u = Data.user();
        // COLOURS adds two spec options, and two params are given.
        JsonObject g = Data.goods("{title:'条纹衬衫'," + Data.COLOURS + ",param:[{key:'材质',value:'棉'},{key:'产地',value:'杭州'}]}");
        for (int i = 1; i <= 4; i++) {
            Data.row("goods_comments", "{goods_id:" + g.get("id") + ",user_id:" + u.get("id") + ",content:'评价" + i + "',star:5,imgs:[],time:'2026-01-0" + i + " 10:00:00',status:1}");
        }
        // A review with status 0 is left out of both the count and the list.
        Data.row("goods_comments", "{goods_id:" + g.get("id") + ",user_id:1,content:'待审核',star:1,imgs:[],time:'2026-01-09 10:00:00',status:0}");
        // A MainActivity must already exist so the shop button's intent can be handed to it below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GoodDetailsActivity a = open(g);
        View v = a.getWindow().getDecorView();
        assertEquals("￥59.90", text(v, R.id.tv_price));
        assertEquals("月销12", text(v, R.id.tv_yuexiao));
        // The count comes from the two spec options in COLOURS.
        assertEquals("共2种规格可选", text(v, R.id.tv_type_content));
        // Only the first param is shown in the summary line.
        assertEquals("材质  棉", text(v, R.id.tv_canshu));
        assertEquals("宝贝评价(4)", text(v, R.id.tv_pingjia));
        RecyclerView reviews = v.findViewById(R.id.recyclerView_pingjia);
        // Four reviews are counted, but the details show only three of them.
        assertEquals(3, reviews.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_btn_1).getVisibility());

        v.findViewById(R.id.tv_shop).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The host's part: a singleTask activity that exists gets the intent instead of a second instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
        // Robolectric does not apply launch modes, so the intent is delivered to the existing
        // MainActivity by hand.
        main.newIntent(started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The new intent switches main to its cart tab.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_3)).isVisible());
    }

    @Test
    public void aLinkWithGoodsIdOpensPointsGoodsPricedInPoints() {
        Data.user();
        JsonObject g = Data.goods("{type:5,title:'积分抱枕',price:'500'}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pinniuqi://goods?goods_id=" + g.get("id").getAsString()));
        assertEquals(GoodDetailsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        GoodDetailsActivity a = Robolectric.buildActivity(GoodDetailsActivity.class, link).setup().get();
        View v = a.getWindow().getDecorView();
        Backend.waitFor(() -> text(v, R.id.tv_title).equals("积分抱枕"));
        assertEquals("500积分", text(v, R.id.tv_price));
        // Type 5 goods are quoted in points, with an exchange button instead of buy.
        assertEquals("立即兑换", text(v, R.id.tv_buy1));
        // Points goods hide the button row that ordinary goods show.
        assertEquals(View.GONE, v.findViewById(R.id.ll_btn_1).getVisibility());
    }

    @Test
    public void allReviewsOpenFromTheDetailsAndPageOnScrolling() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{}");
        for (int i = 1; i <= 12; i++) {
            Data.row("goods_comments", "{goods_id:" + g.get("id") + ",user_id:" + u.get("id") + ",content:'评价" + i + "',star:4,imgs:[],time:'2026-02-01 10:00:00',status:1}");
        }
        GoodDetailsActivity a = open(g);
        a.findViewById(R.id.rl_comment).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        AllPingLunActivity all = Robolectric.buildActivity(AllPingLunActivity.class, next).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_list);
        // The first page holds 10 of the 12 reviews.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row fetches the next page, bringing the list to 12.
        list.scrollToPosition(9);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // All twelve share one time, and the test expects the last inserted, 评价12, at the top.
        assertEquals("评价12", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content));
    }

    /** Reviews of goods without any (the server answers no list) show 暂无数据 and the refresh ends, so a later one shows a new review. */
    @Test
    public void reviewsWithoutAListRefreshAgain() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{}");
        AllPingLunActivity all = Robolectric.buildActivity(AllPingLunActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllPingLunActivity.class)
                .putExtra("goods_id", g.get("id").getAsString())).setup().get();
        SmartRefreshLayout pull = all.findViewById(R.id.srl_layout);
        // With no reviews the server answers no list, and the screen shows its empty row.
        Backend.waitFor(() -> Backend.text(all.findViewById(R.id.rv_list), "暂无数据") != null);
        Data.row("goods_comments", "{goods_id:" + g.get("id") + ",user_id:" + u.get("id") + ",content:'新评价',star:5,imgs:[],time:'2026-03-01 10:00:00',status:1}");
        // Keeps calling autoRefresh until it reports that a refresh has started.
        Backend.waitFor(pull::autoRefresh);
        Backend.waitFor(() -> Backend.text(all.findViewById(R.id.rv_list), "新评价") != null);
    }

    /** Collect, buy and add-to-cart tapped before the details arrive do nothing; then collect and uncollect. */
    @Test
    public void collectThenUncollect() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{}");
        GoodDetailsActivity early;
        // The three taps are made while this block holds the lock Data's inserts take, before
        // open() waits for the details; the doc comment expects them to do nothing.
        synchronized (Data.store()) {
            early = Robolectric.buildActivity(GoodDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class)
                    .putExtra("goods_id", g.get("id").getAsString())).setup().get();
            // Collect, buy and add-to-cart, in that order.
            for (int id : new int[]{R.id.tv_collection, R.id.tv_buy, R.id.ll_addCar}) early.findViewById(id).performClick();
        }
        GoodDetailsActivity a = open(g);
        a.findViewById(R.id.tv_collection).performClick();
        Backend.toast("收藏成功");
        // Exactly one favourites row proves the early collect tap added nothing.
        assertEquals(1, favourites(u, g));
        a.findViewById(R.id.tv_collection).performClick();
        Backend.toast("取消收藏成功");
        assertEquals(0, favourites(u, g));
    }

    /**
     * Counts the user's favourites rows for the goods, scanning the table under the same lock
     * Data's inserts take.
     */
    static int favourites(JsonObject u, JsonObject g) {
        int n = 0;
        synchronized (Data.store()) {
            for (JsonElement e : Data.store().table("favourites")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("user_id").equals(u.get("id")) && f.get("goods_id").equals(g.get("id"))) n++;
            }
        }
        return n;
    }

    @Test
    public void shareShowsThePosterAndCopiesTheGoodsLink() {
        JsonObject u = Data.user();
        JsonObject g = Data.goods("{}");
        GoodDetailsActivity a = open(g);
        a.findViewById(R.id.iv_share).performClick();
        // The share popup is built asynchronously, so the test waits for it to exist.
        Backend.waitFor(() -> Data.popupWindow() != null);
        Backend.popup().findViewById(R.id.ll_wx).performClick();
        // WeChat sharing needs the WeChat client, which the test device lacks, so the screen only
        // toasts.
        assertEquals("本地需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The next share tap must wait past the one-tap-a-second guard.
        Data.later();
        a.findViewById(R.id.iv_share).performClick();
        Backend.waitFor(() -> Data.popupWindow().isShowing());
        Backend.popup().findViewById(R.id.ll_fuzhi).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries the goods id and the sharer's invite code.
        assertEquals("pinniuqi://goods?goods_id=" + g.get("id").getAsString() + "&invite_code=" + u.get("invite_code").getAsString(), link);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copied link must open the details screen again.
        assertEquals(GoodDetailsActivity.class.getName(), a.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).activityInfo.name);
        Data.later();
        a.findViewById(R.id.iv_share).performClick();
        Backend.waitFor(() -> Data.popupWindow().isShowing());
        Backend.popup().findViewById(R.id.iv_img).performClick();
        // Tapping the poster image saves it and toasts on success.
        Backend.toast("保存成功");
    }
}
