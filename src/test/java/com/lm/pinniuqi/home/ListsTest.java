package com.lm.pinniuqi.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.BaoKuanListActivity;
import com.lm.pinniuqi.ui.home.DuoBaoListActivity;
import com.lm.pinniuqi.ui.home.JiFenDHListActivity;
import com.lm.pinniuqi.ui.home.PinTuanListActivity;
import com.lm.pinniuqi.ui.home.ReXiaoListActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zone lists the home page opens, each paged by scrolling to its end and opening goods details. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Rule
    public final TestRule goods = Ui.seedGoods();

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        Ui.until(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static <T extends Activity> T open(Class<T> c) {
        Backend.signIn("13800000001");
        return Robolectric.buildActivity(c, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static void opensGoods(Activity a, RecyclerView rv, int row, String goodsId) {
        Ui.tapRow(rv, row);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("goods_id"));
    }

    /** A goods tile fits one column of the two-column grid: its image above its texts, the texts as wide as the image. */
    private static void fitsOneColumn(RecyclerView rv) {
        View row = rv.findViewHolderForAdapterPosition(0).itemView, img = row.findViewById(R.id.iv_img), title = row.findViewById(R.id.tv_title);
        int[] i = new int[2], t = new int[2];
        img.getLocationInWindow(i);
        title.getLocationInWindow(t);
        assertTrue(i[1] + img.getHeight() <= t[1]);
        assertEquals(img.getWidth(), title.getWidth());
    }

    /** The hot-sale list, its goods in tiles that fit a grid column, pages through the recommended goods by scrolling to its end; scrolled back up, odd tiles have a 500 px image and even ones the layout's height. */
    @Test
    public void hotSaleListPagesAndOpensGoods() {
        Ui.addGoods(8, 1, 1, "推荐");
        ReXiaoListActivity a = open(ReXiaoListActivity.class);
        RecyclerView rv = list(a, 10);
        fitsOneColumn(rv);
        assertEquals(Arrays.asList("赣南脐橙5斤装", "每日坚果礼盒"), Ui.texts(rv, R.id.tv_title).subList(0, 2));
        opensGoods(a, rv, 0, "2");
        Ui.scrollToEnd(rv);
        Ui.until(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("推荐7", Ui.texts(rv, R.id.tv_title).get(12));
        Ui.staggered(rv, R.layout.item_rexiao_list);
    }

    /** Rule: paging ends when a page comes back short; goods added later do not come with a further scroll. */
    @Test
    public void pagingEndsAfterAShortPage() {
        Ui.addGoods(8, 1, 1, "推荐");
        ReXiaoListActivity a = open(ReXiaoListActivity.class);
        RecyclerView rv = list(a, 10);
        Ui.scrollToEnd(rv);
        Ui.until(() -> rv.getAdapter().getItemCount() == 13);
        Ui.addGoods(8, 1, 1, "新品");
        Ui.scrollToEnd(rv);
        Ui.idle(1000);
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    /** The hot-money list shows the type-2 goods with their sales, in tiles that fit a grid column. */
    @Test
    public void hotMoneyListShowsItsGoods() {
        BaoKuanListActivity a = open(BaoKuanListActivity.class);
        RecyclerView rv = list(a, 2);
        fitsOneColumn(rv);
        assertEquals(Arrays.asList("爆款手撕牛肉干", "爆款不锈钢保温杯"), Ui.texts(rv, R.id.tv_title));
        assertEquals(Arrays.asList("爆卖1200件", "爆卖680件"), Ui.texts(rv, R.id.tv_shouchu));
        opensGoods(a, rv, 1, "8");
    }

    /** The group-buy list pages through the type-3 goods. */
    @Test
    public void groupBuyListPagesAndOpensGoods() {
        Ui.addGoods(10, 3, 0, "拼团");
        PinTuanListActivity a = open(PinTuanListActivity.class);
        RecyclerView rv = list(a, 10);
        Ui.scrollToEnd(rv);
        Ui.until(() -> rv.getAdapter().getItemCount() == 11);
        List<String> t = Ui.texts(rv, R.id.tv_title);
        assertEquals("拼团红心猕猴桃12枚", t.get(0));
        assertEquals("拼团9", t.get(10));
        opensGoods(a, rv, 0, "9");
    }

    /** The one-yuan list shows each draw's progress. */
    @Test
    public void oneYuanListShowsProgress() {
        DuoBaoListActivity a = open(DuoBaoListActivity.class);
        RecyclerView rv = list(a, 1);
        assertEquals(Arrays.asList("已参与36/100人次"), Ui.texts(rv, R.id.tv_jindu));
        assertEquals(Arrays.asList("36%"), Ui.texts(rv, R.id.tv_jindu_hint));
        opensGoods(a, rv, 0, "10");
    }

    /** Rule: a zone with no goods on sale, which the server answers with no list, shows 暂无数据. */
    @Test
    public void zonesWithoutGoodsShowTheEmptyView() {
        for (int id = 7; id <= 10; id++) Backend.server().store().byId("goods", id).addProperty("status", 0);
        try {
            for (Class<? extends Activity> c : Arrays.asList(BaoKuanListActivity.class, PinTuanListActivity.class, DuoBaoListActivity.class)) {
                Activity a = open(c);
                Ui.until(() -> Ui.shows(a.findViewById(R.id.rv_list), "暂无数据"));
            }
        } finally {
            for (int id = 7; id <= 10; id++) Backend.server().store().byId("goods", id).addProperty("status", 1);
        }
    }

    /** The points list shows points goods and coupons priced in points, in tiles that fit a grid column that keep the stagger. */
    @Test
    public void pointsListShowsPointPrices() {
        JiFenDHListActivity a = open(JiFenDHListActivity.class);
        RecyclerView rv = list(a, 2);
        fitsOneColumn(rv);
        assertEquals(Arrays.asList("500积分", "200积分"), Ui.texts(rv, R.id.tv_price));
        opensGoods(a, rv, 1, "12");
        Ui.addGoods(8, 5, 0, "积分");
        ((SmartRefreshLayout) a.findViewById(R.id.srl_layout)).autoRefresh();
        Ui.until(() -> rv.getAdapter().getItemCount() == 10);
        Ui.scrollToEnd(rv);
        Ui.staggered(rv, R.layout.item_jifen_list);
    }
}
