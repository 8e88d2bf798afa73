package com.lm.pinniuqi.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineDashboardTest {

    private static View view(MainActivity a, int id) {
        return a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_4)).getView().findViewById(id);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static Intent next(MainActivity a) {
        Backend.waitFor(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_4).performClick();
        Backend.waitFor(() -> text(main, R.id.tv_name).equals("张小牛"));
        assertEquals("13800000001", text(main, R.id.tv_phone));
        assertEquals("普通会员", text(main, R.id.tv_jibie));
        while (next(main) != null) ;

        Map<Integer, String> views = new LinkedHashMap<>();
        views.put(R.id.ll_basic, "basic.BasicEditActivity");
        views.put(R.id.ll_yue, "price.MyPriceActivity");
        views.put(R.id.tv_jifen, "price.YuEListActivity");
        views.put(R.id.iv_message, "home.MessageActivity");
        views.put(R.id.rl_tuikuan, "order.tuikuan.TuiKuanListActivity");
        views.put(R.id.rl_daishouhuo, "order.OrderListActivity");
        for (Map.Entry<Integer, String> e : views.entrySet()) {
            view(main, e.getKey()).performClick();
            assertEquals(true, next(main).getComponent().getClassName().endsWith(e.getValue()));
        }

        RecyclerView menu = (RecyclerView) view(main, R.id.recyclerView);
        String[] screens = {"MyTeamActivity", "TeamPHActivity", "AddressListActivity", "MyCollectionActivity", "MyYHQActivity",
                "QianDaoActivity", "ZhuanPanActivity", "WuFuActivity", "WuXingActivity", "KeFuActivity", Intent.ACTION_DIAL + " tel:400-000-0000",
                "ShenQingBaoGuoActivity", "YaoQingYLActivity", "ChuangShiListActivity", "SettingActivity"};
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            String want = screens[i];
            Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent started = next(main);
            assertEquals(want, started.getData() != null ? started.getAction() + " " + started.getData()
                    : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
