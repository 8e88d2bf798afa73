/*
 * Robolectric tests of the app's entry screens. Each test starts from the launch intent the
 * package manager reports for the app package. Without a sign-in, that intent opens a login screen
 * that stays open. After `Backend.signIn`, `LoginActivity` finishes and starts `MainActivity`.
 * `MainActivity` shows exactly one fragment per bottom tab. Each fragment is looked up by its tab
 * button's id written as a string.
 */
package com.lm.pinniuqi.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.fragment.CarFragment;
import com.lm.pinniuqi.ui.fragment.FenLeiFragment;
import com.lm.pinniuqi.ui.fragment.HomeFragment;
import com.lm.pinniuqi.ui.fragment.MineFragment;
import com.lm.pinniuqi.ui.home.MainActivity;
import com.lm.pinniuqi.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Asks Robolectric's package manager for the app's launch intent, so the tests check the
     * manifest's launcher entry instead of naming `LoginActivity` directly.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lm.pinniuqi");
    }

    @Test
    public void launcherOpensLoginWithoutAStoredToken() {
        // Only the server is touched here. There is no `Backend.signIn`, unlike the other two
        // tests.
        Backend.server();
        assertEquals(LoginActivity.class.getName(), launcher().getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        assertFalse(login.isFinishing());
        Intent started = shadowOf(login).getNextStartedActivity();
        // The failure message is the started intent's text, so an unexpected navigation names the
        // screen it went to.
        assertNull(started == null ? null : started.toString(), started);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void launcherGoesStraightToMainWithAStoredToken() {
        Backend.signIn("13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        // With a signed-in user, the login screen must finish during `setup()` and hand over to
        // the next screen.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The tag is `String.valueOf` of the tab's id, the same key the tab loop below uses. The
        // first tab's fragment must already be visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_tab_1)).isVisible());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4};
        Class<?>[] fragments = {HomeFragment.class, FenLeiFragment.class, CarFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Backend.waitFor(() -> true);
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabs[j]));
                if (j == i) {
                    // The clicked tab must hold an instance of the fragment class at the same
                    // index, and that instance must be visible.
                    assertTrue(fragments[j].isInstance(f) && f.isVisible());
                } else {
                    // Other tabs pass when their fragment was never created (null) or exists but
                    // is hidden.
                    assertTrue(f == null || !f.isVisible());
                }
            }
        }
    }
}
