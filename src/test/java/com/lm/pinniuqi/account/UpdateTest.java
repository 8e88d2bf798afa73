/*
 * Checks the in-app update flow on the main screen against the server's app_version record. Each
 * test raises that record's version to 1.1.0 so the app sees a newer release, then waits for the
 * dialog fragment tagged UpdateFragment. One test confirms that a denied storage request still
 * lets the check run; the other clicks through the download and the install. The fields read the
 * shared record when the test instance is created, and the @After method writes the seeded version
 * back. openMain grants both storage permissions before signing in and opening MainActivity.
 */
package com.lm.pinniuqi.account;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final BackendServer server = Backend.server();
    private final JsonObject release = server.store().root.getAsJsonObject("app_version");
    /**
     * The version is captured before any test edits it, so restoreTheSeedsVersion has the seeded
     * value to put back.
     */
    private final String seedVersion = release.get("version").getAsString();

    @After
    public void restoreTheSeedsVersion() {
        // Without this reset the 1.1.0 written by a test would stay in the shared store, and later
        // tests reading app_version would see a newer release.
        release.addProperty("version", seedVersion);
    }

    private MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the screen opens; the refused-storage test
        // below deliberately opens without them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.signIn("13800000001");
        return Ui.open(MainActivity.class, null);
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so this returns the first
        // view under root whose text contains the given text, or null when none does.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Storage refused (the host's dialog answers denied): the check runs all the same, and storage is not asked again. */
    @Test
    public void refusedStorageStillOffersTheNewerVersion() {
        release.addProperty("version", "1.1.0");
        Backend.signIn("13800000001");
        MainActivity main = Ui.open(MainActivity.class, null);
        // The returned request is kept so the last assertion can check that no later request
        // replaced it.
        ShadowActivity.PermissionsRequest asked = Backend.deny(main);
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null);
        // Still being the same request shows the activity did not ask for storage a second time
        // once the update dialog appeared.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = "new release".getBytes(StandardCharsets.UTF_8);
        // These bytes are compared below with the file the app writes, proving the download saved
        // exactly what the server served.
        server.putFile("app-release.apk", apk);
        release.addProperty("version", "1.1.0");
        MainActivity main = openMain();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateFragment")).requireView();
        // The view is located by a fragment of the description and must show the release's whole
        // desc value.
        assertEquals(release.get("desc").getAsString(), ((TextView) find(dialog, "优化购物体验")).getText().toString());
        find(dialog, "立即更新").performClick();
        // The file is read only after 下载完成 appears, because the download completes after the click
        // returns.
        Backend.waitFor(() -> find(dialog, "下载完成") != null);
        File file = new File(main.getExternalFilesDir(null), "apk/downApk/pinniuqi.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next started activity must carry the APK MIME type, which makes it the install
        // request.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
