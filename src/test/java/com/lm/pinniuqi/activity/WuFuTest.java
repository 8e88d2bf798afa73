/*
 * Checks the two card screens, WuFuActivity and WuXingActivity, which share one layout: a grid of
 * six card slots, a gift action, a combine button and a strip list. The helpers give a user card
 * counts, open a screen and wait for the six slots, read a slot's count label, gift a card through
 * the dialog, and open the packet that a combined card grants. As the counts below show, slot 0
 * holds the combined card and slots 1 to 5 hold the five parts.
 */
package com.lm.pinniuqi.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.WuFuActivity;
import com.lm.pinniuqi.ui.mine.WuXingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WuFuTest {

    /** Gives the user cards: counts for card_kinds ids first, first+1, ... */
    private static void cards(int uid, int firstKind, int... nums) {
        // Kinds are consecutive from firstKind, and the tests pass six counts from 1 for WuFu and
        // from 7 for WuXing, filling one screen's six slots.
        for (int i = 0; i < nums.length; i++) Fix.row("user_cards", "user_id", uid, "kind_id", firstKind + i, "num", nums[i]);
    }

    /** The count shown on the card at pos, scrolled into view. */
    private static String num(RecyclerView rv, int pos) {
        // A RecyclerView only binds rows near the viewport, so the slot is scrolled in and the
        // test waits until the layout manager has a view for it.
        rv.scrollToPosition(pos);
        Backend.waitFor(() -> rv.getLayoutManager().findViewByPosition(pos) != null);
        return ((TextView) rv.getLayoutManager().findViewByPosition(pos).findViewById(R.id.tv_num)).getText().toString();
    }

    private static RecyclerView open(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_fu);
        // Six items means the server's card list has arrived.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 6);
        return rv;
    }

    /** Gift dialog: picks the card by its label, types the phone, confirms. */
    private static void gift(RecyclerView rv, String card, String phone) {
        ((Activity) rv.getContext()).findViewById(R.id.tv_right).performClick();
        View d = Fix.dialog().getWindow().getDecorView();
        // The card option's label includes its current count, as in 爱国福 x2, so the caller passes
        // the label as it currently reads.
        Backend.text(d, card).performClick();
        ((EditText) Backend.find(d, v -> v instanceof EditText)).setText(phone);
        Backend.text(d, "确定").performClick();
    }

    /** Taps the combined card, watches the video, confirms, opens the packet: it is claimed. */
    private static void openPacket(RecyclerView rv) {
        rv.scrollToPosition(0);
        Backend.waitFor(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        // Tapping the combined card first asks 合成卡开启红包; confirming leads to the packet dialog with
        // its image.
        Backend.waitFor(() -> Fix.shows(Fix.dialog(), "合成卡开启红包"));
        Backend.text(Fix.dialog().getWindow().getDecorView(), "确定").performClick();
        Backend.waitFor(() -> Backend.find(Fix.dialog().getWindow().getDecorView(), v -> v instanceof ImageView) != null);
        Backend.find(Fix.dialog().getWindow().getDecorView(), v -> v instanceof ImageView).performClick();
        Backend.toast("领取成功");
    }

    /** Gift a 五福 card to a friend's phone, combine the five, open the red packet. */
    @Test
    public void giftCombineAndOpenFiveBlessings() {
        String friend = Fix.mobile();
        Backend.server().addUser(friend, "123456");
        int uid = Fix.newUser();
        // The counts are 0, 2, 1, 1, 1, 1: no combined card yet, two of the first part and one of
        // each other part.
        cards(uid, 1, 0, 2, 1, 1, 1, 1);
        RecyclerView rv = open(WuFuActivity.class);
        assertEquals("x2", num(rv, 1));
        gift(rv, "爱国福 x2", friend);
        Backend.toast("赠送成功");
        // Gifting one of the two first-part cards leaves x1, which is still enough for a full set.
        Backend.waitFor(() -> "x1".equals(num(rv, 1)));
        ((Activity) rv.getContext()).findViewById(R.id.iv_hecheng).performClick();
        Backend.toast("合成成功");
        // Combining takes one of each part, so slot 0 rises to x1 and slot 5 drops from x1 to x0.
        Backend.waitFor(() -> "x1".equals(num(rv, 0)));
        assertEquals("x0", num(rv, 5));
        openPacket(rv);
        // Opening the packet uses up the combined card.
        Backend.waitFor(() -> "x0".equals(num(rv, 0)));
        RecyclerView strip = ((Activity) rv.getContext()).findViewById(R.id.recyclerView);
        // The strip's first row must begin with the user's first three phone digits followed by
        // ****, so it lists this user's opening with the number masked.
        Backend.waitFor(() -> strip.getChildCount() > 0 && ((TextView) strip.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()
                .startsWith(Backend.server().store().byId("users", uid).get("mobile").getAsString().substring(0, 3) + "****"));
    }

    /** The same with 五行 cards: combine and open. */
    @Test
    public void combineAndOpenFiveElements() {
        int uid = Fix.newUser();
        // Kinds 7 to 12 with one of each part make a full set.
        cards(uid, 7, 0, 1, 1, 1, 1, 1);
        RecyclerView rv = open(WuXingActivity.class);
        ((Activity) rv.getContext()).findViewById(R.id.iv_hecheng).performClick();
        Backend.toast("合成成功");
        Backend.waitFor(() -> "x1".equals(num(rv, 0)));
        openPacket(rv);
    }

    /** Rule: combining needs one of each of the five. */
    @Test
    public void combiningNeedsAFullSet() {
        int uid = Fix.newUser();
        // The last part has 0, so the set is incomplete even though the first part has 3.
        cards(uid, 1, 0, 3, 1, 1, 1, 0);
        RecyclerView rv = open(WuFuActivity.class);
        ((Activity) rv.getContext()).findViewById(R.id.iv_hecheng).performClick();
        Backend.toast("五福碎片不足");
        // The refusal leaves the combined card at x0.
        assertEquals("x0", num(rv, 0));
    }
}
