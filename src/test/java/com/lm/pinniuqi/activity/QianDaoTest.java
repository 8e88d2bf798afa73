/*
 * Drives the daily sign-in screen for a new user who already has sign-in rows for the two previous
 * days. The test checks the streak count and the points after signing in, then checks that a
 * second tap on the same day opens no new dialog. Last, it checks that the video row grants its
 * bonus. Dialogs are compared by instance through Fix.dialog, which returns the latest dialog
 * shown.
 */
package com.lm.pinniuqi.activity;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.QianDaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QianDaoTest {

    /** Sign-in and its rules: the sign-in extends the streak (3 days: the streak bonus), once a day; then the video bonus. */
    @Test
    public void signInExtendsTheStreakOnceADayThenTheVideoBonus() {
        int uid = Fix.newUser();
        // Rows for yesterday and the day before, type 1 and 10 points each, give a streak of 2
        // before today's sign-in.
        for (int d = 1; d <= 2; d++) Fix.row("sign_logs", "user_id", uid, "date", LocalDate.now().minusDays(d).toString(), "type", 1, "score", 10);
        QianDaoActivity a = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        TextView button = a.findViewById(R.id.tv_qiandao), units = a.findViewById(R.id.tv3);
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        // The reward list has three rows; the checks below treat row 0 as the streak reward and
        // row 2 as the video reward.
        Backend.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("2", units.getText().toString());
        assertEquals("签到", button.getText().toString());
        button.performClick();
        Backend.waitFor(() -> "已签到".contentEquals(button.getText()));
        Dialog signed = Fix.dialog();
        assertTrue(Fix.shows(signed, "已连续签到3天"));
        assertTrue(Fix.shows(signed, "签到积分"));
        assertTrue(Fix.shows(signed, "连续签到3天奖励"));
        // Signing in extends the streak from 2 to 3, and the points read 30.
        assertEquals("3", units.getText().toString());
        assertEquals("30", ((TextView) a.findViewById(R.id.tv_jifen)).getText().toString());
        assertEquals("已达到", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        Backend.text(signed.getWindow().getDecorView(), "确定").performClick();
        button.performClick();
        Backend.waitFor(() -> true);
        // The latest dialog is still the first one, so the second tap on the same day showed
        // nothing new.
        assertSame(signed, Fix.dialog());

        TextView video = rows.getChildAt(2).findViewById(R.id.tv_state);
        assertEquals("观看", video.getText().toString());
        rows.getChildAt(2).performClick();
        Backend.waitFor(() -> Fix.dialog() != signed && Fix.shows(Fix.dialog(), "视频奖励积分"));
        Backend.waitFor(() -> "已达到".contentEquals(((TextView) rows.getChildAt(2).findViewById(R.id.tv_state)).getText()));
        // The video bonus raises the points from 30 to 35.
        assertEquals("35", ((TextView) a.findViewById(R.id.tv_jifen)).getText().toString());
    }
}
