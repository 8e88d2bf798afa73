/*
 * Robolectric tests of the address screens. Each test first creates a fresh user through the
 * Backend helper. It then either seeds address rows straight into the server's store or enters
 * them through AddAddressActivity. The helpers read rows of the list's RecyclerView, type into
 * text views, drive the place picker and tap dialog buttons by their label. Each started activity
 * is built by hand from the intent the previous screen recorded, and results are handed back with
 * receiveResult. The tests then check both what the list or checkout screen shows and what the
 * store holds.
 */
package com.lm.pinniuqi.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.GoodsBean;
import com.lm.pinniuqi.ui.home.good.SubOrderActivity;
import com.lm.pinniuqi.ui.mine.address.AddAddressActivity;
import com.lm.pinniuqi.ui.mine.address.AddressListActivity;
import com.lm.pinniuqi.ui.mine.address.AddressXuanZhiActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import backend.Api;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Set by newUser. Every test calls newUser before any helper that reads server or uid.
     */
    private BackendServer server;
    private int uid;

    /**
     * Keeps both the server and the new user's id. address() and the store lookups in the tests
     * need them, so this must run first in a test.
     */
    private void newUser(String mobile) {
        server = Backend.server();
        uid = Backend.newUser(mobile).get("id").getAsInt();
    }

    /**
     * Seeds one address row for the current user; isDef is 1 for the default and 0 otherwise. The
     * name is built into the address and all_address fields, so each seeded row carries distinct
     * text that the checkout test can match on.
     */
    private JsonObject address(String name, int isDef) {
        // The insert holds the store's lock, as the other direct store inserts in these tests do.
        synchronized (server.store()) {
            return server.store().insert("addresses", Api.obj("user_id", uid, "name", name, "mobile", "13912345678", "address", name + "小区",
                    "all_address", "北京市朝阳区" + name + "路1号", "house_number", "1-101", "location", "116.40,39.90", "is_def", isDef));
        }
    }

    /**
     * Opens the list with isMine set to "1". setup() takes the activity through create, start and
     * resume. The checkout test opens the same list without this extra and expects its delete
     * button to be hidden.
     */
    private static ActivityController<AddressListActivity> mine() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("isMine", "1");
        return Robolectric.buildActivity(AddressListActivity.class, in).setup();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not yet bound, so this throws
     * until the row is laid out. Callers first wait on rows() or on a non-null row.
     */
    private static View row(Activity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Counts adapter items, which can run ahead of the laid-out rows that row() reads.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A row counts as the default when its check image was created from R.mipmap.rb_cir_click.
     * Robolectric's drawable shadow records the resource id a drawable was created from.
     */
    private static boolean isDefault(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId() == R.mipmap.rb_cir_click;
    }

    /**
     * Hands the expected text to Backend.toast, then clears Robolectric's recorded toasts so that
     * a later check cannot match this one.
     */
    private static void toast(String text) {
        Backend.toast(text);
        ShadowToast.reset();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** 选择地址: the picker, a place typed and searched with the host's geocoder (which knows it), its match tapped. */
    private static void pick(AddAddressActivity add, String typed, Address place) throws ReflectiveOperationException {
        // Tapping the picker row records a start-for-result intent, and the picker activity is
        // built from that intent.
        add.findViewById(R.id.ll_xuanzhi).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        AddressXuanZhiActivity picker = Robolectric.buildActivity(AddressXuanZhiActivity.class, pick).setup().get();
        // The picker's private geocoder field is read by reflection so its shadow can be primed.
        // setFromLocation makes the shadow answer with this one place only.
        Field geocoder = AddressXuanZhiActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(picker)).setFromLocation(Collections.singletonList(place));
        // The typed text is the search query, and tv_sure starts the search.
        type(picker, R.id.search_edit, typed);
        picker.findViewById(R.id.tv_sure).performClick();
        ListView places = picker.findViewById(R.id.lv_address);
        // The results arrive asynchronously. Waiting for exactly one entry confirms that the
        // primed place came back.
        Backend.waitFor(() -> places.getAdapter().getCount() == 1);
        // Tapping the entry by its feature name is expected to finish the picker with a result.
        shadowOf(places).clickFirstItemContainingText(place.getFeatureName());
        assertEquals(true, picker.isFinishing());
        // The picker's result code and intent are delivered to the add screen under the same
        // request intent, as the system would do.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The condition already holds. It is passed only to give Backend.waitFor a turn before the
        // caller continues.
        Backend.waitFor(() -> true);
    }

    /**
     * The place the primed geocoder returns. Its address line is what the first test expects in
     * tv_address. Its coordinates are stored as longitude, a comma, then latitude: 116.3975 and
     * 39.9087 become "116.3975,39.9087".
     */
    private static Address tianAnMen() {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName("天安门");
        a.setAddressLine(0, "北京市东城区东长安街");
        a.setLongitude(116.3975);
        a.setLatitude(39.9087);
        return a;
    }

    /**
     * Taps the 确定 button of the most recent dialog, found by its label.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first search for a TextView whose text equals the label. A match returns its own
     * performClick result, so a match with no click listener counts as not found and the search
     * moves on to its siblings. The method returns false if nothing was clicked.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        // The loop runs for ViewGroups only; for any other view the condition fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void addEditAndDeleteAnAddressFromTheMineList() throws Exception {
        newUser("13700000052");
        ActivityController<AddressListActivity> c = mine();
        AddressListActivity list = c.get();
        list.findViewById(R.id.tv_add).performClick();
        // The add screen is built from the intent the list recorded when tv_add was clicked.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.et_name, "王小二");
        type(add, R.id.et_phone, "13912345678");
        pick(add, "北京市东城区天安门", tianAnMen());
        type(add, R.id.et_all_address, "12层1208");
        ((SwitchButton) add.findViewById(R.id.switch_button)).setChecked(true);
        // Moves the main looper's clock on by one second before saving, so posted and delayed
        // main-thread work from the form can run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.tv_save).performClick();
        toast("提交成功");
        assertEquals(true, add.isFinishing());

        // The list is paused and resumed so that its resume path can fetch the rows again; the
        // test expects the new row only after this.
        c.pause().resume();
        Backend.waitFor(() -> rows(list) == 1);
        assertEquals("北京市东城区东长安街", text(row(list, 0), R.id.tv_address));
        // The saved location is the picked place's longitude and latitude joined by a comma.
        assertEquals("116.3975,39.9087", server.store().find("addresses", "user_id", String.valueOf(uid)).get("location").getAsString());
        assertEquals(true, isDefault(row(list, 0)));

        // The edit icon opens AddAddressActivity again, and the next assertion checks that the
        // form is prefilled from the row.
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("12层1208", text(edit.getWindow().getDecorView(), R.id.et_all_address));
        type(edit, R.id.et_name, "王大二");
        edit.findViewById(R.id.tv_save).performClick();
        toast("提交成功");
        c.pause().resume();
        Backend.waitFor(() -> text(row(list, 0), R.id.tv_name).equals("王大二"));

        // Delete first shows a confirmation dialog, and confirm() accepts it.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        toast("删除成功");
        Backend.waitFor(() -> rows(list) == 0);
    }

    @Test
    public void makingAnAddressTheDefaultClearsTheOldDefault() {
        newUser("13700000053");
        // 甲 starts as the default and 乙 does not. Tapping ll_moren on row 1 must swap both rows on
        // screen and in the store.
        JsonObject first = address("甲", 1), second = address("乙", 0);
        AddressListActivity list = mine().get();
        Backend.waitFor(() -> rows(list) == 2);
        row(list, 1).findViewById(R.id.ll_moren).performClick();
        toast("设置成功");
        Backend.waitFor(() -> isDefault(row(list, 1)) && !isDefault(row(list, 0)));
        // Reads the objects that insert returned. The test expects the server's update to show up
        // in them.
        assertEquals(0, first.get("is_def").getAsInt());
        assertEquals(1, second.get("is_def").getAsInt());
    }

    @Test
    public void saveAsksForEachMissingFieldInTurn() throws Exception {
        // An empty form is saved, then one field is filled per round. The toasts expect the checks
        // in this order: phone, then name, then place, then floor and door number.
        newUser("13700000054");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.findViewById(R.id.tv_save).performClick();
        toast("请输入联系方式");
        type(add, R.id.et_phone, "13912345678");
        add.findViewById(R.id.tv_save).performClick();
        toast("请输入收货人姓名");
        type(add, R.id.et_name, "王小二");
        add.findViewById(R.id.tv_save).performClick();
        toast("请选择地址");
        pick(add, "北京市东城区天安门", tianAnMen());
        add.findViewById(R.id.tv_save).performClick();
        toast("请输入具体楼层门牌号");
        // The floor field stays empty, so the screen must not finish and no row may reach the
        // store; the test expects find to give null.
        Backend.waitFor(() -> true);
        assertEquals(false, add.isFinishing());
        assertEquals(null, server.store().find("addresses", "user_id", String.valueOf(uid)));
    }

    @Test
    public void checkoutPicksAnAddressFromTheList() {
        newUser("13700000057");
        address("甲", 1);
        JsonObject second = address("乙", 0);
        // One goods entry is passed as the listgood extra, with type and from both set to "1".
        ArrayList<GoodsBean> goods = new ArrayList<>(Collections.singletonList(new GoodsBean("2", "1", "")));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubOrderActivity.class)
                .putExtra("type", "1").putExtra("from", "1").putExtra("listgood", goods);
        SubOrderActivity order = Robolectric.buildActivity(SubOrderActivity.class, in).setup().get();
        // Checkout first shows the default row, with its all_address and house_number joined by a
        // space.
        Backend.waitFor(() -> text(order.getWindow().getDecorView(), R.id.tv_address).equals("北京市朝阳区甲路1号 1-101"));
        order.findViewById(R.id.ll_address).performClick();
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        // Also waits for row 1 to be bound, since row() would throw on it otherwise.
        Backend.waitFor(() -> rows(list) == 2 && row(list, 1) != null);
        // Opened without isMine, the list hides the delete button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_delete).getVisibility());
        row(list, 1).performClick();
        assertEquals(true, list.isFinishing());
        // The picked row's id comes back as the addressId string extra.
        assertEquals(second.get("id").getAsString(), shadowOf(list).getResultIntent().getStringExtra("addressId"));
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Backend.waitFor(() -> text(order.getWindow().getDecorView(), R.id.tv_address).equals("北京市朝阳区乙路1号 1-101"));
        // The phone line is expected as the name, four spaces, then the mobile.
        assertEquals("乙    13912345678", text(order.getWindow().getDecorView(), R.id.tv_phone));
    }
}
