/*
 * Checks the message centre: MessageActivity's per-category unread badges, the mark-all-read
 * action, the empty order list, and reading a message from the reminder list. Each test signs in a
 * new user through Fix.newUser and inserts rows into the messages table with the message helper.
 * The helper's type number picks the category, matching the badges read below: 1 for tv_size1, 2
 * for tv_size2, 3 for tv_size3 and 4 for tv_size4. A screen started by another is built by hand
 * from the intent the shadow recorded. Server answers arrive after setup returns, so each check
 * waits with Backend.waitFor.
 */
package com.lm.pinniuqi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MessageActivity;
import com.lm.pinniuqi.ui.home.OrderMessActivity;
import com.lm.pinniuqi.ui.home.XTMessActivity;
import com.lm.pinniuqi.ui.home.XTMessageDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static void message(int uid, int type, String title, String time, int read) {
        // The content is the title plus a fixed suffix, so the detail test can predict it; read is
        // 0 for unread and 1 for read.
        Fix.row("messages", "user_id", uid, "type", type, "title", title, "content", title + "的内容", "thumb", "", "time", time, "read", read);
    }

    /** The unread badges per category, then 一键已读 clears them. */
    @Test
    public void unreadCountsThenMarkAllRead() {
        int uid = Fix.newUser();
        // Two unread order messages, one read type-3 message and one unread notice, so the badges
        // should read 2, hidden and 1.
        message(uid, 1, "订单已发货", "2024-05-02 09:30", 0);
        message(uid, 1, "订单已签收", "2024-05-03 09:30", 0);
        message(uid, 3, "客服回复", "2024-05-03 10:00", 1);
        message(uid, 4, "平台公告", "2024-05-01 00:00", 0);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView order = a.findViewById(R.id.tv_size1), kf = a.findViewById(R.id.tv_size3), notice = a.findViewById(R.id.tv_size4);
        Backend.waitFor(() -> "2".contentEquals(order.getText()));
        assertEquals(View.VISIBLE, order.getVisibility());
        // A category whose messages are all read hides its badge rather than showing a count.
        assertEquals(View.GONE, kf.getVisibility());
        assertEquals("1", notice.getText().toString());
        // tv_right is the 一键已读 action; after it, both badges that had counts must disappear.
        a.findViewById(R.id.tv_right).performClick();
        Backend.waitFor(() -> order.getVisibility() == View.GONE && notice.getVisibility() == View.GONE);
    }

    /** Rule: with no order messages, which the server answers with no list, the order messages show 暂无数据. */
    @Test
    public void noOrderMessagesShowTheEmptyView() {
        Fix.newUser();
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        m.findViewById(R.id.ll_order).performClick();
        // The order entry only records an intent, so OrderMessActivity is built from it directly.
        OrderMessActivity o = Robolectric.buildActivity(OrderMessActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> Backend.text(o.findViewById(R.id.rv_list), "暂无数据") != null);
    }

    /** A category's list, newest first; a row opens the message, which is then read. */
    @Test
    public void readMessagesOfACategory() {
        int uid = Fix.newUser();
        // Two unread reminders and one notice; only the two type-2 rows belong in the reminder
        // list.
        message(uid, 2, "签到提醒", "2024-05-03 08:00", 0);
        message(uid, 2, "活动提醒", "2024-05-06 08:00", 0);
        message(uid, 4, "平台公告", "2024-05-01 00:00", 0);
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        m.findViewById(R.id.ll_tixing).performClick();
        Intent list = shadowOf(m).getNextStartedActivity();
        assertEquals(XTMessActivity.class.getName(), list.getComponent().getClassName());
        XTMessActivity x = Robolectric.buildActivity(XTMessActivity.class, list).setup().get();
        RecyclerView rv = x.findViewById(R.id.rv_list);
        // Exactly two rows shows that the type-4 notice was left out.
        Backend.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("提醒消息", ((TextView) x.findViewById(R.id.tv_title)).getText().toString());
        View first = rv.getChildAt(0);
        // Position 0 holds the later of the two reminders, so the list runs newest first.
        assertEquals("活动提醒", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The date cell is the month and day from the message time followed by the weekday.
        assertEquals("05-06 星期一", ((TextView) first.findViewById(R.id.tv_riqi)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(x).getNextStartedActivity();
        XTMessageDetailsActivity d = Robolectric.buildActivity(XTMessageDetailsActivity.class, detail).setup().get();
        TextView content = d.findViewById(R.id.tv_content);
        Backend.waitFor(() -> "活动提醒的内容".contentEquals(content.getText()));
        assertEquals("活动提醒", ((TextView) d.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("2024-05-06 08:00", ((TextView) d.findViewById(R.id.tv_time)).getText().toString());
        // Opening the detail marks that message read, so a fresh message screen counts 1 unread
        // reminder of the original 2.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView remind = again.findViewById(R.id.tv_size2);
        Backend.waitFor(() -> "1".contentEquals(remind.getText()));
    }
}
