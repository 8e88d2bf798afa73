/*
 * Spins the prize wheel for a new user and checks that the screen shows the prize the server
 * recorded. After the wheel becomes visible, the test taps start. It then scans wheel_logs for
 * this user's row to learn the prize title, and polls until the app shows that result.
 */
package com.lm.pinniuqi.activity;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.ZhuanPanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhuanPanTest {

    /** Start, the reward video, the server's prize; the wheel stops on it and shows it. */
    @Test
    public void spinShowsThePrizeTheServerDrew() {
        int uid = Fix.newUser();
        ZhuanPanActivity a = Robolectric.buildActivity(ZhuanPanActivity.class).setup().get();
        View pan = a.findViewById(R.id.pan);
        Backend.waitFor(() -> pan.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.img_start).performClick();
        String[] won = {null};
        Backend.waitFor(() -> {
            // The prize is read from the server's log because the draw happens there and cannot be
            // predicted.
            for (JsonElement e : Backend.server().store().table("wheel_logs"))
                if (e.getAsJsonObject().get("user_id").getAsInt() == uid)
                    won[0] = Backend.server().store().byId("wheel_prizes", e.getAsJsonObject().get("prize_id").getAsInt()).get("title").getAsString();
            return won[0] != null;
        });
        Backend.waitFor(() -> {
            // Each poll advances the main looper by 500 ms so the spin can run to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // 谢谢参与 is reported as a toast; any other prize appears in a dialog with its title and
            // x1.
            return "谢谢参与".equals(won[0]) ? "谢谢参与".equals(ShadowToast.getTextOfLatestToast()) : Fix.shows(Fix.dialog(), won[0] + " x1");
        });
    }
}
