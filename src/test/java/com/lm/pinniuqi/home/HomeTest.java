package com.lm.pinniuqi.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.home.good.GoodDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        Ui.removeGoods();
    }

    private MainActivity home() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView_list);
        Ui.until(() -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Job 15: the home page shows categories, tips, strips from the store; a banner of link type 2 opens its goods. */
    @Test
    public void homePageShowsItsSectionsAndABannerOpensItsGoods() {
        MainActivity main = home();
        RecyclerView cates = main.findViewById(R.id.recyclerView);
        Ui.until(() -> cates.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("食品生鲜", "服饰鞋包", "家居百货", "数码电器"), Ui.texts(cates, R.id.tv_title));
        assertEquals(Arrays.asList("新人注册即送红包", "积分可兑换好礼"), Ui.texts(main.findViewById(R.id.recyclerView_hint), R.id.tv1));
        assertEquals("138****0001 领取了 2.00 元红包", Ui.texts(main.findViewById(R.id.recyclerView_white), R.id.tv_title).get(0));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recyclerView1)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerView3)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView4)).getAdapter().getItemCount());
        shadowOf(main).clearNextStartedActivities();
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goods_id"));
    }
}
