/*
 * Drives the category screens through Robolectric against the Backend store: the main screen's
 * category tab, with a left RecyclerView of top categories and a GridView of the chosen one's
 * children, and TypeGoodActivity for one category. Each test signs in, builds the activity and
 * then waits with Ui.until, because data arrives only as main-looper time passes. The seedGoods
 * rule strips goods rows other tests added and restores them afterwards, so the counts asserted
 * rest on the seed data plus what a test inserts itself.
 */
package com.lm.pinniuqi.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.GoodMoreActivity;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.TypeGoodActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Resets only the goods table around each test; cates rows are not covered, so the second test
     * removes the ones it inserts.
     */
    @Rule
    public final TestRule goods = Ui.seedGoods();

    /**
     * Collects the tv_title text of every grid item, in adapter order.
     */
    private static List<String> grid(GridView g) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // Reads each title through the adapter's getView with a null convertView, so every
            // position is read even if the GridView has not laid it out as a child.
            l.add(((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.tv_title)).getText().toString());
        }
        return l;
    }

    /** The category tab lists the top categories, shows the chosen one's children, pulls up for more of them, and a child opens its goods. */
    @Test
    public void categoryTabShowsChildrenOfTheChosenCategory() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the category tab; the left list and the grid are then looked up
        // on the activity itself.
        main.findViewById(R.id.rb_tab_2).performClick();
        RecyclerView left = main.findViewById(R.id.recyclerView_left);
        GridView grid = main.findViewById(R.id.gridView);
        // The grid holding the first category's two children shows that both loads have landed.
        Ui.until(() -> grid.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("食品生鲜", "服饰鞋包", "家居百货", "数码电器"), Ui.texts(left, R.id.tv_title));
        assertEquals(Arrays.asList("休闲零食", "新鲜水果"), grid(grid));
        // Row 2 is 家居百货, whose first page fills the grid with 10 children; an 11th comes only with
        // the pull-up below.
        Ui.tapRow(left, 2);
        Ui.until(() -> grid.getAdapter().getCount() == 10);
        // The grid sits two levels under a ScrollView, and the pull-up goes to the ScrollView's
        // parent after the ScrollView has been scrolled to its bottom, as a user reaching the end
        // would.
        android.widget.ScrollView scroll = (android.widget.ScrollView) grid.getParent().getParent();
        // Lets layout finish so getChildAt(0).getHeight() gives the content's real height.
        Ui.idle(100);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // With dy -800, Ui.drag sends ten MOVE steps of 80 px up from the view's centre, then UP
        // 800 px above it.
        Ui.drag((View) scroll.getParent(), -800);
        Ui.until(() -> grid.getAdapter().getCount() == 11);
        // The second page adds one row, 五金工具 at index 10, so 家居百货 has 11 children in all.
        assertEquals("厨房用品", grid(grid).get(0));
        assertEquals("五金工具", grid(grid).get(10));
        // The pause puts the first pull-up's handling behind the second drag.
        Ui.idle(1000);
        Ui.drag((View) scroll.getParent(), -800);
        // Ui.until cannot wait for nothing to happen, so it is given a wall-clock deadline 1.5 s
        // ahead; each check idles the main looper 100 ms, and the count must still be 11 after.
        long answered = System.currentTimeMillis() + 1500;
        Ui.until(() -> System.currentTimeMillis() > answered);
        assertEquals(11, grid.getAdapter().getCount());
        // A short page is not an empty one: iv_empty stays hidden while children are shown.
        assertEquals(View.GONE, main.findViewById(R.id.iv_empty).getVisibility());
        Ui.tapRow(left, 3);
        // 数码电器 has a single child, so a count of 1 marks its load.
        Ui.until(() -> grid.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("耳机音箱"), grid(grid));
        assertEquals(View.GONE, main.findViewById(R.id.iv_empty).getVisibility());
        // Clears earlier intents so that getNextStartedActivity returns the one this click starts.
        shadowOf(main).clearNextStartedActivities();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodMoreActivity.class.getName(), next.getComponent().getClassName());
        // The child's id and title travel as the String extras cate_id and content; SearchTest
        // reads the same content key on its search intents.
        assertEquals("41", next.getStringExtra("cate_id"));
        assertEquals("耳机音箱", next.getStringExtra("content"));
    }

    /** One category's goods, with its tabs and ten sub-categories then 全部分类, list/grid switch, paging, 全部分类 back to the one main screen's category tab, and a tab change. */
    @Test
    public void categoryGoodsPageAndFollowTheChosenTab() throws Exception {
        Ui.addGoods(9, 1, 0, "上衣");
        // Moves the nine copies into cate_id 21, so cate 2's goods become the two seed goods plus
        // 上衣0 to 上衣8: 11 rows, 10 of them on the first page.
        for (int i = 0; i < 9; i++) Ui.addedRow(i).addProperty("cate_id", 21);
        List<JsonObject> subCates = new ArrayList<>();
        // Holds the store's monitor while writing, as Ui.addGoods and the rule do.
        synchronized (Backend.server().store()) {
            // Eight children, 服饰3 to 服饰10, with pid 2 and sort 3 to 10 sit after the two seeded
            // ones, so the sub list holds ten entries plus 全部分类, 11 in all.
            for (int i = 3; i <= 10; i++) subCates.add(Backend.server().store().insert("cates", Api.obj("pid", 2, "title", "服饰" + i, "background", "", "sort", i)));
        }
        Backend.signIn("13800000001");
        // Kept as a controller so that newIntent can later deliver the intent to this instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TypeGoodActivity a = Robolectric.buildActivity(TypeGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TypeGoodActivity.class).putExtra("cate_id", "2")).setup().get();
        RecyclerView tabs = a.findViewById(R.id.recyclerViewTop), subs = a.findViewById(R.id.recyclerView_type);
        RecyclerView grid = a.findViewById(R.id.rv_list2), list = a.findViewById(R.id.rv_list);
        Ui.until(() -> grid.getAdapter().getItemCount() == 10 && subs.getAdapter().getItemCount() == 11);
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals(Arrays.asList("T恤上衣", "运动鞋靴", "服饰3"), Ui.texts(subs, R.id.tv_title).subList(0, 3));
        assertEquals("全部分类", Ui.texts(subs, R.id.tv_title).get(10));
        assertEquals(Arrays.asList("纯棉圆领T恤", "轻便休闲运动鞋", "上衣0"), Ui.texts(grid, R.id.tv_title).subList(0, 3));
        // The grid is taken to its end before the pull-up on srl_layout; the second page brings
        // only 上衣8.
        Ui.scrollToEnd(grid);
        Ui.drag(a.findViewById(R.id.srl_layout), -800);
        Ui.until(() -> grid.getAdapter().getItemCount() == 11);
        // iv_list_type swaps the grid for the list; both hold the same 11 rows, so index 10 of the
        // list is 上衣8.
        a.findViewById(R.id.iv_list_type).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals("上衣8", Ui.texts(list, R.id.tv_title).get(10));
        Ui.tapRow(list, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        // List row 0 is 纯棉圆领T恤, goods id 3.
        assertEquals("3", next.getStringExtra("goods_id"));
        // Sub row 1 is 运动鞋靴, cate 22, which opens GoodMoreActivity.
        Ui.tapRow(subs, 1);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("cate_id"));
        // Row 10, 全部分类, starts MainActivity instead of a goods list.
        Ui.tapRow(subs, 10);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The host's part: a singleTask activity that exists gets the intent instead of a second instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        // Delivers the intent to the existing instance through onNewIntent; the idle lets the tab
        // switch settle.
        main.newIntent(next);
        Ui.idle(300);
        // The category tab's fragment is found by the tag String.valueOf(R.id.rb_tab_2), so this
        // checks that the intent selected that tab.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_2)).isVisible());
        // Puts the cates table back to the seed before the tab change, since the rule does not
        // restore it.
        synchronized (Backend.server().store()) {
            for (JsonObject c : subCates) Backend.server().store().remove("cates", c);
        }
        Ui.tapRow(tabs, 0);
        Ui.until(() -> list.getAdapter().getItemCount() == 4);
        // Tab 0 is 食品生鲜; the list view is still selected from the earlier switch, so its four
        // goods are read from rv_list.
        assertEquals(Arrays.asList("每日坚果礼盒", "赣南脐橙5斤装", "爆款手撕牛肉干", "拼团红心猕猴桃12枚"), Ui.texts(list, R.id.tv_title));
    }
}
