/*
 * Wallet screen tests plus the static helpers the other wallet tests import: row layout, text
 * lookup, tap with a looper idle, toast wait, wallet opening and balance parsing. `wallet()`
 * builds `MyPriceActivity` and waits until a balance is shown. Tests then tap withdraw or
 * recharge, fill the amount and confirm. Each test checks the balance and toasts the server's
 * answer produces. The coupon test also passes a coupon through `TiXianQuanActivity`'s result.
 */
package com.lm.pinniuqi.wallet;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;
import com.lm.pinniuqi.ui.mine.price.TiXianQuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The row view at position i, after laying the list out. */
    static View row(RecyclerView rv, int i) {
        // A 1080-wide exact measure with up to 4000 height lets the list lay out and bind its
        // rows. Without layout, no view holder exists, and a row past that height is not bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        // The view must exist and be a `TextView`; otherwise this throws rather than returning a
        // value.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper idles (ButterKnife ignores a second click until its reset is posted). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(android.app.Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(android.app.Activity a, int id) {
        // Searches from the decor view, so ids in the whole window, such as the title bar, are
        // found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static void toastIs(String msg) {
        // Only the latest toast is checked, so an earlier toast with the expected text does not
        // satisfy it once another has followed.
        Backend.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The wallet screen, its balance loaded; returns the balance shown. */
    static MyPriceActivity wallet() {
        MyPriceActivity a = Robolectric.buildActivity(MyPriceActivity.class).setup().get();
        // An empty `tv_price` means the balance has not loaded yet.
        Backend.waitFor(() -> text(a, R.id.tv_price).length() > 0);
        return a;
    }

    static BigDecimal balance(MyPriceActivity a) {
        // The shown text must be a plain number such as "123.45", or `BigDecimal` throws.
        return new BigDecimal(text(a, R.id.tv_price));
    }

    private static void withdraw(MyPriceActivity a, String amount) {
        tap(a, R.id.ll_tixian);
        ((EditText) a.findViewById(R.id.et_tixian_price)).setText(amount);
        tap(a, R.id.tv_sure);
    }

    @Test
    public void mineOpensTheWalletWithBalanceAndTip() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_tab_4);
        Backend.waitFor(() -> main.findViewById(R.id.ll_yue) != null);
        tap(main, R.id.ll_yue);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPriceActivity.class.getName(), next.getComponent().getClassName());
        MyPriceActivity a = Robolectric.buildActivity(MyPriceActivity.class, next).setup().get();
        // Loaded means two decimals, for example "12.50".
        Backend.waitFor(() -> text(a, R.id.tv_price).matches("\\d+\\.\\d\\d"));
        assertEquals("我的余额", text(a, R.id.tv_title));
        assertEquals(true, text(a, R.id.tv_tip).startsWith("提现金额不能超过余额"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_chongzhi_item).getVisibility());
        tap(a, R.id.ll_tixian);
        // Choosing withdraw hides the recharge section and shows the withdraw section.
        assertEquals(View.GONE, a.findViewById(R.id.ll_chongzhi_item).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tixian_item).getVisibility());
        // The withdraw section lists three methods; another test taps the one at index 1.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawWithACouponLowersTheBalanceAndUsesTheCouponUp() {
        Backend.signIn("13800000001");
        MyPriceActivity a = wallet();
        BigDecimal before = balance(a);
        tap(a, R.id.ll_tixian);
        tap(a, R.id.ll_tixianquan);
        Intent pick = shadowOf(a).getNextStartedActivity();
        TiXianQuanActivity q = Robolectric.buildActivity(TiXianQuanActivity.class, pick).setup().get();
        RecyclerView list = q.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        String coupon = text(row(list, 0), R.id.tv_title);
        tap(row(list, 0));
        // The coupon screen returns result code 100 on a pick.
        assertEquals(100, shadowOf(q).getResultCode());
        // Delivered by hand to the wallet's result handler, with the intent the pick screen set.
        shadowOf(a).receiveResult(pick, 100, shadowOf(q).getResultIntent());
        assertEquals(coupon, text(a, R.id.tv_coupon_name));
        withdraw(a, "50");
        toastIs("提现申请已提交");
        Backend.waitFor(() -> balance(a).compareTo(before.subtract(new BigDecimal("50"))) == 0);
        // After a successful withdrawal the chosen coupon is cleared back to the prompt text.
        assertEquals("请选择", text(a, R.id.tv_coupon_name));
        TiXianQuanActivity again = Robolectric.buildActivity(TiXianQuanActivity.class, pick).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        // Reopened from the same intent, the coupon list must shrink by exactly one, and the used
        // coupon's title must be gone.
        Backend.waitFor(() -> list2.getAdapter().getItemCount() == list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < list2.getAdapter().getItemCount(); i++) assertFalse(coupon.equals(text(row(list2, i), R.id.tv_title)));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        Backend.signIn("13800000001");
        MyPriceActivity a = wallet();
        BigDecimal before = balance(a);
        // One more than the balance, for example "101.00" on a 100.00 balance, which must be
        // refused.
        withdraw(a, before.add(BigDecimal.ONE).toPlainString());
        toastIs("提现金额不能超过余额");
        assertEquals(before, balance(wallet()));
    }

    @Test
    public void aWithdrawalNeedsABoundAccountOfTheChosenMethod() {
        Backend.signIn("13800000002");
        MyPriceActivity a = wallet();
        BigDecimal before = balance(a);
        tap(a, R.id.ll_tixian);
        // A different user picks the method at index 1, which has no bound account, so even 1 is
        // refused.
        tap(row(a.findViewById(R.id.recyclerView), 1));
        withdraw(a, "1");
        toastIs("请先绑定提现账号");
        assertEquals(before, balance(wallet()));
    }
}
