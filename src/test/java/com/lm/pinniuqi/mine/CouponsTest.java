/*
 * Seeds four coupons for a new user and checks that the coupon list shows only the two that are
 * neither used nor expired. The one with the earlier expire_time must come first, and each row's
 * price, title, usage text and expiry text are compared field by field.
 */
package com.lm.pinniuqi.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.MyYHQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Api;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void myCouponsListsTheUnusedUnexpiredOnesSoonestFirst() {
        BackendServer server = Backend.server();
        int uid = Backend.newUser("13700000056").get("id").getAsInt();
        // Each row holds title, amount, cate_use_text, expire_time and used. The second row is
        // used and the third has expired, so only the first and fourth should be listed.
        Object[][] rows = {{"满50减5", "5.00", "全场通用", "2099-12-31", 0}, {"满30减3", "3.00", "全场通用", "2099-12-31", 1},
                {"满20减2", "2.00", "全场通用", "2020-01-01", 0}, {"满100减20", "20.00", "限水果生鲜使用", "2099-06-30", 0}};
        synchronized (server.store()) {
            for (Object[] c : rows) server.store().insert("user_coupons", Api.obj("user_id", uid, "title", c[0], "amount", c[1],
                    "full", "0.00", "cate_id", 0, "cate_use_text", c[2], "expire_time", c[3], "used", c[4], "order_id", 0));
        }
        MyYHQActivity a = Robolectric.buildActivity(MyYHQActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits until row 1 is bound as well, because the loop below reads both view holders.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The fourth coupon comes first because it expires sooner. The amount is shown with a ￥
        // prefix and the date after 有效期至.
        String[][] shown = {{"￥20.00", "满100减20", "限水果生鲜使用", "有效期至2099-06-30"}, {"￥5.00", "满50减5", "全场通用", "有效期至2099-12-31"}};
        int[] ids = {R.id.tv_price, R.id.tv_title, R.id.tv_content, R.id.tv_time};
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (int j = 0; j < ids.length; j++) assertEquals(shown[i][j], ((TextView) row.findViewById(ids[j])).getText().toString());
        }
    }
}
