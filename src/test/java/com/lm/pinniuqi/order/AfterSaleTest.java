/*
 * Tests after-sale requests on orders. The helpers go from order details through the choice of
 * services to the request form, and the reason is picked from a popup. The tests fill and submit
 * the form and check both the toast and the stored after_sales row. They also check the refund
 * caps, and withdrawing and deleting requests from the 退款/售后 list reached from the Mine tab.
 * Results are passed back screen by screen with receiveResult, the same way the activities would
 * get them.
 */
package com.lm.pinniuqi.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan1Activity;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuan2Activity;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.lm.pinniuqi.order.OrderDetailsTest.details;
import static com.lm.pinniuqi.order.OrderDetailsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** From the order's details: 申请售后 opens the choice of services. */
    static TuiKuan1Activity services(OrderDetailsActivity d) {
        // Orders.tap finds the button by its label within the details list.
        Orders.tap(d.findViewById(R.id.recyclerView), "申请售后");
        Intent i1 = shadowOf(d).getNextStartedActivityForResult().intent;
        // The started screen must be TuiKuan1Activity before it is built.
        assertEquals(TuiKuan1Activity.class.getName(), i1.getComponent().getClassName());
        return Robolectric.buildActivity(TuiKuan1Activity.class, i1).setup().get();
    }

    /** Taps the service with this title; returns the request form. */
    static TuiKuan2Activity form(TuiKuan1Activity t1, String service) {
        // Waits until the service titles have loaded, since the tap is by label.
        Backend.waitFor(() -> screen(t1).contains(service));
        Orders.tap(t1.findViewById(R.id.rv_list), service);
        return Robolectric.buildActivity(TuiKuan2Activity.class, shadowOf(t1).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Opens the reason popup, waits until Robolectric records it, then taps the reason inside it
     * by its text.
     */
    static void pickReason(Activity a, String reason) {
        a.findViewById(R.id.ll_yuanyin).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Orders.tap(CancelOrderTest.popup(), reason);
    }

    /** 申请售后 → 退货退款 with a reason, a lower amount, a note and two photos; the goods then show 售后审核中. */
    @Test
    public void appliesForAReturnWithPhotos() throws IOException {
        int order = Orders.add(Orders.newUser(), "3", "毛巾");
        OrderDetailsActivity d = details(order);
        TuiKuan1Activity t1 = services(d);
        TuiKuan2Activity a = form(t1, "退货退款");
        // The form shows the goods, the quantity and the cap, which here is the item's 50.00.
        assertTrue(screen(a).containsAll(List.of("毛巾", "x1", "最多¥50.00")));
        ReviewTest.pickPhotos(a, "r1.png", "r2.png");
        // Two photos plus the trailing add cell make three grid items.
        Backend.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_publish)).getAdapter().getItemCount() == 3);
        pickReason(a, "商品与描述不符");
        ((EditText) a.findViewById(R.id.et_price)).setText("30");
        ((EditText) a.findViewById(R.id.et_content)).setText("颜色和图片不一样");
        a.findViewById(R.id.tv_tijiao).performClick();
        Backend.waitFor(a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // after_type 2 is what 退货退款 is expected to store. The amount "30" is expected to be stored
        // as "30.00", and both photos as a two-element img array.
        JsonObject req = Orders.find("after_sales", "order_item_id", Orders.item(order));
        assertEquals(2, req.get("after_type").getAsInt());
        assertEquals("30.00", req.get("refund_fee").getAsString());
        assertEquals("商品与描述不符", req.get("reason").getAsString());
        assertEquals(2, req.getAsJsonArray("img").size());

        // Hands the form's RESULT_OK back to the services screen, which must then finish. Its
        // result is then handed on to the details screen.
        shadowOf(t1).receiveResult(a.getIntent(), Activity.RESULT_OK, null);
        assertTrue(t1.isFinishing());
        shadowOf(d).receiveResult(t1.getIntent(), shadowOf(t1).getResultCode(), null);
        Backend.waitFor(() -> screen(d).contains("售后审核中"));
        // Once a request is pending, the details no longer offer 申请售后.
        assertFalse(screen(d).contains("申请售后"));
    }

    /** A refund is at most what was paid: with a 10.00 coupon the item's 50.00 is more than the 40.00 paid. */
    @Test
    public void aRefundAboveWhatWasPaidIsRefused() {
        int order = Orders.add(Orders.newUser(), "2", "毛巾");
        // A 10.00 coupon leaves 40.00 paid against the item's 50.00.
        Orders.set("orders", order, "coupon_amount", "10.00");
        Orders.set("orders", order, "xj", "40.00");
        TuiKuan2Activity a = form(services(details(order)), "仅退款");
        pickReason(a, "商品质量问题");
        ((EditText) a.findViewById(R.id.et_price)).setText("60");
        a.findViewById(R.id.tv_tijiao).performClick();
        // 60 fails the first check, which caps the refund at the item price of 50.00.
        assertEquals("退款金额不能大于50.00", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_price)).setText("50");
        a.findViewById(R.id.tv_tijiao).performClick();
        // 50 passes that check but fails the second one, which caps the refund at the 40.00
        // actually paid.
        Backend.toast("退款金额不能大于40.00");
        assertFalse(a.isFinishing());
        // Neither attempt reaches the server, so after_status stays 0.
        assertEquals(0, Orders.row("order_items", Orders.item(order)).get("after_status").getAsInt());
    }

    /** Mine → 退款/售后 lists the requests; a pending one is withdrawn, a finished one deleted. */
    @Test
    public void viewsCancelsAndDeletesAfterSaleRequests() {
        int u = Orders.newUser();
        int pending = Orders.add(u, "3", "待审核的毛巾"), done = Orders.add(u, "4", "已退款的杯子");
        // Status 1 is expected to show as 售后审核中 and status 2 as 售后完成.
        Orders.afterSale(u, pending, 1);
        Orders.afterSale(u, done, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_4).performClick();
        // The condition already holds; it only gives Backend.waitFor a turn so the tab can load
        // before rl_tuikuan is clicked.
        Backend.waitFor(() -> true);
        main.findViewById(R.id.rl_tuikuan).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TuiKuanListActivity.class.getName(), next.getComponent().getClassName());
        TuiKuanListActivity a = Robolectric.buildActivity(TuiKuanListActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // getChildCount counts laid-out rows, so this waits until both are on screen.
        Backend.waitFor(() -> list.getChildCount() == 2);
        List<String> first = Orders.texts(list.getChildAt(0)), second = Orders.texts(list.getChildAt(1));
        // The request added last is expected to be listed first. A finished request offers only
        // 删除记录, not 取消申请.
        assertTrue(first.toString(), first.containsAll(List.of("售后完成", "已退款的杯子", "仅退款 ¥50.00", "删除记录")));
        assertFalse(first.contains("取消申请"));
        assertTrue(second.containsAll(List.of("售后审核中", "待审核的毛巾", "取消申请", "删除记录")));

        Orders.tap(list.getChildAt(1), "取消申请");
        // Both actions ask for confirmation in a dialog first.
        Orders.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && !screen(a).contains("待审核的毛巾"));
        // Withdrawing a request sets the item's after_status back to 0.
        assertEquals(0, Orders.row("order_items", Orders.item(pending)).get("after_status").getAsInt());

        Orders.tap(list.getChildAt(0), "删除记录");
        Orders.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !screen(a).contains("已退款的杯子"));
        // With both rows gone, the list view itself is expected to stay visible.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aDeniedCameraForThePhotosIsNotAskedForAgain() {
        TuiKuan2Activity a = form(services(details(Orders.add(Orders.newUser(), "3", "毛巾"))), "退货退款");
        RecyclerView grid = a.findViewById(R.id.rv_publish);
        // The last grid cell is the add cell, and tapping it asks for the camera and storage
        // permissions.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The later assertSame checks that the object Backend.deny returns is still the last
        // permission request, so no second request was made after the toast.
        ShadowActivity.PermissionsRequest asked = Backend.deny(a);
        Backend.toast("请开启相机和读写手机存储权限");
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
    }
}
