/*
 * Exercises keyword search from SouSuoActivity into GoodMoreActivity: typing and the keyboard's
 * search action, the saved history chips, the empty-keyword refusal on both screens, and the
 * paging and sorting of results. The search screen passes the keyword to GoodMoreActivity as the
 * content extra; results() builds that screen from the recorded intent and waits for its grid to
 * load. History written by one SouSuoActivity is read back by a new one, so it outlives the
 * instance. The seedGoods rule resets goods around each test, and rows added here carry chosen
 * prices and sales so their sort order can be traced.
 */
package com.lm.pinniuqi.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.GoodMoreActivity;
import com.lm.pinniuqi.ui.home.SouSuoActivity;
import com.lm.pinniuqi.util.FlowRadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final TestRule goods = Ui.seedGoods();

    /**
     * Built without an intent, so the screen starts with an empty box and only its saved history.
     */
    private static SouSuoActivity searchScreen() {
        return Robolectric.buildActivity(SouSuoActivity.class).setup().get();
    }

    /** Types a keyword and presses the keyboard's search key; returns the screen that opens. */
    private static Intent search(SouSuoActivity s, String keyword) {
        EditText box = s.findViewById(R.id.search_edit);
        box.setText(keyword);
        // Runs the box's editor action as the keyboard's search key would; getNextStartedActivity
        // returns null when nothing started, which the empty-keyword test relies on.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(s).getNextStartedActivity();
    }

    private static List<String> history(SouSuoActivity s) {
        // The chips are the FlowRadioGroup's direct children, read as TextViews in child order.
        FlowRadioGroup g = s.findViewById(R.id.history_gridView);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) l.add(((TextView) g.getChildAt(i)).getText().toString());
        return l;
    }

    /**
     * Builds the results screen from a search intent and waits until its grid holds the expected
     * rows.
     */
    private static GoodMoreActivity results(Intent i, int rows) {
        GoodMoreActivity m = Robolectric.buildActivity(GoodMoreActivity.class, i).setup().get();
        RecyclerView grid = m.findViewById(R.id.rv_list2);
        Ui.until(() -> grid.getAdapter().getItemCount() == rows);
        return m;
    }

    /** A keyword search opens the matching goods and is kept in the history, newest first; a history chip searches again. */
    @Test
    public void searchShowsMatchesAndKeepsTheHistory() {
        Backend.signIn("13800000001");
        SouSuoActivity s = searchScreen();
        search(s, "坚果");
        // Two searches in turn, so the history should list 爆款 before 坚果.
        Intent next = search(s, "爆款");
        assertEquals(GoodMoreActivity.class.getName(), next.getComponent().getClassName());
        GoodMoreActivity m = results(next, 2);
        assertEquals(Arrays.asList("爆款手撕牛肉干", "爆款不锈钢保温杯"), Ui.texts(m.findViewById(R.id.rv_list2), R.id.tv_title));
        assertEquals(Arrays.asList("1200人已下单", "680人已下单"), Ui.texts(m.findViewById(R.id.rv_list2), R.id.tv_xiadanren));
        // A fresh screen reads the history back, so it must survive past the first instance.
        SouSuoActivity again = searchScreen();
        assertEquals(Arrays.asList("爆款", "坚果"), history(again));
        ((FlowRadioGroup) again.findViewById(R.id.history_gridView)).getChildAt(1).performClick();
        // Tapping the older chip, 坚果, searches it again and moves it to the front: 坚果, then 爆款.
        Intent chip = shadowOf(again).getNextStartedActivity();
        assertEquals("坚果", chip.getStringExtra("content"));
        assertEquals(Arrays.asList("坚果", "爆款"), history(again));
        assertEquals(Arrays.asList("每日坚果礼盒"), Ui.texts(results(chip, 1).findViewById(R.id.rv_list2), R.id.tv_title));
    }

    /** An empty keyword is refused on the search screen and on the result screen, and nothing is kept. */
    @Test
    public void emptyKeywordIsRefused() {
        Backend.signIn("13800000001");
        SouSuoActivity s = searchScreen();
        // Two spaces count as empty, so the keyword is trimmed before the check and no screen
        // starts.
        assertNull(search(s, "  "));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history(s).size());
        GoodMoreActivity m = Robolectric.buildActivity(GoodMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodMoreActivity.class).putExtra("content", "坚果")).setup().get();
        RecyclerView grid = m.findViewById(R.id.rv_list2);
        Ui.until(() -> grid.getAdapter().getItemCount() == 1);
        // Clears the recorded toast so the assertion below proves the results screen raised its
        // own.
        ShadowToast.reset();
        EditText box = m.findViewById(R.id.et_search);
        box.setText("");
        // The results screen's box is driven by an Enter key-up event rather than an editor
        // action.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
    }

    /** Results page by pulling up and re-sort by sales and by price, down then up; scrolled back up, the tiles keep the stagger. */
    @Test
    public void resultsSortAndPage() {
        Ui.addGoods(11, 1, 0, "好物");
        // Prices are i*7 % 11 + 1: i=0 gives 1.00, i=1 gives 8.00, i=2 gives 4.00; since 7 and 11
        // share no factor, the eleven prices are 1.00 to 11.00, each once.
        for (int i = 0; i < 11; i++) Ui.addedRow(i).addProperty("price", (i * 7 % 11 + 1) + ".00");
        Backend.signIn("13800000001");
        GoodMoreActivity m = results(new Intent(RuntimeEnvironment.getApplication(), GoodMoreActivity.class).putExtra("content", "好物"), 10);
        RecyclerView grid = m.findViewById(R.id.rv_list2);
        // In the default order 好物0 comes first and 好物10 last.
        assertEquals("好物0", Ui.texts(grid, R.id.tv_title).get(0));
        Ui.scrollToEnd(grid);
        Ui.drag(m.findViewById(R.id.srl_layout), -800);
        Ui.until(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals("好物10", Ui.texts(grid, R.id.tv_title).get(10));
        // Sorting by sales reloads a first page of 10; 好物0, 1 and 2 lead with sales 10, 9 and 8.
        m.findViewById(R.id.tv_xiaoliang).performClick();
        Ui.until(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("10人已下单", "9人已下单", "8人已下单"), Ui.texts(grid, R.id.tv_xiadanren).subList(0, 3));
        // The first price click sorts high to low: 11.00 belongs to 好物3, since 3*7 = 21, 21 % 11 =
        // 10, plus 1 is 11.
        m.findViewById(R.id.rl_price).performClick();
        Ui.until(() -> "￥11.00".equals(Ui.texts(grid, R.id.tv_price).get(0)));
        assertEquals(Arrays.asList("￥11.00", "￥10.00", "￥9.00"), Ui.texts(grid, R.id.tv_price).subList(0, 3));
        // A second click flips to low to high; the first page of 10 runs 1.00 to 10.00 and leaves
        // 11.00 for the next page.
        m.findViewById(R.id.rl_price).performClick();
        Ui.until(() -> "￥1.00".equals(Ui.texts(grid, R.id.tv_price).get(0)));
        assertEquals(Arrays.asList("￥1.00", "￥2.00", "￥3.00", "￥4.00", "￥5.00", "￥6.00", "￥7.00", "￥8.00", "￥9.00", "￥10.00"),
                Ui.texts(grid, R.id.tv_price));
        // Goes to the end so that Ui.staggered can walk back up: odd positions have a 500 px image
        // and even ones the layout's height.
        Ui.scrollToEnd(grid);
        Ui.staggered(grid, R.layout.item_good_more_list2);
    }
}
