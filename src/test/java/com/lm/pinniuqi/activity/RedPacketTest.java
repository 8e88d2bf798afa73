/*
 * Checks red packets from three entry points: a JPush custom-message broadcast, a fresh login, and
 * the Mine tab's entry. packet inserts an unclaimed row (status 0) for a user, with background
 * images on the server's placeholder path. openAndClaim waits for the packet dialog, taps its
 * image and waits for the claim toast. Each test then checks what the claim changed, whether the
 * wallet, the row's status or the Mine tab's amounts, and two of the tests check that a second
 * attempt is refused.
 */
package com.lm.pinniuqi.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private static JsonObject packet(int uid, double amount) {
        String files = Backend.server().host() + "/files/placeholder/";
        return Fix.row("red_packets", "user_id", uid, "title", "推送红包", "amount", amount, "status", 0, "source", "gift", "claimed", "",
                "background_no", files + "red_no.png", "background_yes", files + "red_yes.png");
    }

    /** Waits (moving the clock) for the closed red packet, taps it open and waits for the claim. */
    private static void openAndClaim() {
        Backend.waitFor(() -> {
            // Each poll advances the main looper by 100 ms so delayed posts can show the dialog;
            // the dialog counts only once it is showing and holds an ImageView to tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Fix.dialog() != null && Fix.dialog().isShowing() && Backend.find(Fix.dialog().getWindow().getDecorView(), v -> v instanceof ImageView) != null;
        });
        // The first ImageView in the dialog is the tap target that opens the packet.
        Backend.find(Fix.dialog().getWindow().getDecorView(), v -> v instanceof ImageView).performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("领取成功"));
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A packet pushed as a JPush custom message (extras red_id) opens on the main screen, is claimed with the sound, and once only. */
    @Test
    public void pushedPacketIsClaimedOnce() {
        int uid = Fix.newUser();
        JsonObject p = packet(uid, 5.2);
        // Every media source gets a 1000 ms duration with no preparation delay so a player the app
        // creates can start; the create listener records each player's shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> sounds = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        MainActivity a = main();
        // JPush hands a custom message to the app's receiver for its action, in the app's package category.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(a.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "红包").putExtra("cn.jpush.android.EXTRA", "{\"red_id\":\"" + p.get("id").getAsString() + "\"}");
        // The extras carry the packet's id as JSON under red_id, which ties the broadcast to this
        // packet.
        a.sendBroadcast(push);
        openAndClaim();
        assertTrue(Fix.shows(Fix.dialog(), "5.2元"));
        // The sound counts as played once the first player created reaches STARTED.
        Backend.waitFor(() -> !sounds.isEmpty() && sounds.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // The 5.2 packet is credited to the user's wallet, shown as 5.20.
        assertEquals("5.20", Backend.server().store().find("wallets", "user_id", "" + uid).get("money").getAsString());
        Fix.dialog().dismiss();
        a.sendBroadcast(push);
        // The same push sent again must not reopen the packet; the app answers with 红包已领取 instead.
        Backend.waitFor(() -> ShadowToast.showedToast("红包已领取"));
    }

    /** After a login the user's waiting packet opens on the main screen. */
    @Test
    public void packetWaitingAfterLoginOpens() {
        String mobile = Fix.mobile();
        // The user is registered on the server without signing in, so the packet can only turn up
        // after the login below.
        int uid = Backend.server().addUser(mobile, "123456").get("id").getAsInt();
        JsonObject p = packet(uid, 1.5);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.check).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        Intent[] next = {null};
        // The one-element array lets the lambda keep the intent it polls for.
        Backend.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // MainActivity is built from the intent the login started, and opening it must show the
        // waiting packet.
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        openAndClaim();
        // The claim moves the packet's status from 0 to 1.
        assertEquals(1, p.get("status").getAsInt());
    }

    /** The Mine tab's red-packet entry opens the user's packet. */
    @Test
    public void minePacketEntryClaims() {
        int uid = Fix.newUser();
        packet(uid, 3);
        MainActivity a = main();
        a.findViewById(R.id.rb_tab_4).performClick();
        Backend.waitFor(() -> true);
        // The Mine fragment is tagged with the string form of its tab button's id.
        View red = a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_4)).getView().findViewById(R.id.ll_red);
        red.performClick();
        openAndClaim();
        View mine = red.getRootView();
        // The balance and the red-packet total both read 3.00 after the 3-unit packet is claimed.
        Backend.waitFor(() -> "3.00".contentEquals(((TextView) mine.findViewById(R.id.tv_yue)).getText())
                && "3.00".contentEquals(((TextView) mine.findViewById(R.id.tv_hongbao)).getText()));
        Fix.dialog().dismiss();
        red.performClick();
        // With its only packet claimed, the entry answers 暂无可领取的红包.
        Backend.waitFor(() -> ShadowToast.showedToast("暂无可领取的红包"));
    }
}
