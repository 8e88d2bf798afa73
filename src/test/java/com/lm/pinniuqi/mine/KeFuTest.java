/*
 * Checks the customer-service list for a signed-in user. It expects three rows: tapping the first
 * opens the dialer with that row's number, and tapping the third only shows the 暂无客服电话 toast.
 */
package com.lm.pinniuqi.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.KeFuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeFuTest {

    @Test
    public void tappingAServiceRowOpensTheDialerWithItsNumber() {
        Backend.signIn("13800000002");
        KeFuActivity a = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waits until the third row is bound too, because it is clicked later.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("售前客服", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer; no call is placed, and no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0001", dial.getData().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third row starts no activity, so only the toast is checked.
        assertEquals("暂无客服电话", ShadowToast.getTextOfLatestToast());
    }
}
