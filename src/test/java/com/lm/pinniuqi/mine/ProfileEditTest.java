/*
 * Tests the profile edit screen. Name and introduction are edited in child screens whose results
 * are handed back. Sex and birthday are set through in-place pickers. The avatar comes from a
 * faked picture-selector result. After each step the user object from newUser is checked for the
 * saved value. A second test checks that a denied camera permission is not requested again.
 */
package com.lm.pinniuqi.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.basic.BasicEditActivity;
import com.lm.pinniuqi.ui.mine.basic.EditJianJieActivity;
import com.lm.pinniuqi.ui.mine.basic.EditNameActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the edit screen from the row, types the text, saves, and hands the result back. */
    private static void edit(BasicEditActivity basic, int row, Class<? extends Activity> screen, String typed) {
        // Both edit screens are driven through the et_name field and the tv_save button.
        basic.findViewById(row).performClick();
        Intent open = shadowOf(basic).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(screen, open).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText(typed);
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen's result is handed back to the basic screen under the same request
        // intent.
        shadowOf(basic).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * Expects the 设置成功 toast and clears it. It then reads the field from the user object that
     * newUser returned, which the test expects the server to update.
     */
    private static void saved(JsonObject user, String field, String value) {
        Backend.toast("设置成功");
        ShadowToast.reset();
        assertEquals(value, user.get(field).getAsString());
    }

    @Test
    public void eachProfileFieldIsSavedAsItIsEdited() throws Exception {
        JsonObject user = Backend.newUser("13700000051");
        BasicEditActivity basic = Robolectric.buildActivity(BasicEditActivity.class).setup().get();
        // Waits for the profile to load before editing, so the saved values are not overwritten by
        // a late load.
        Backend.waitFor(() -> text(basic, R.id.tv_name).equals("用户0051"));

        edit(basic, R.id.ll_name, EditNameActivity.class, "小牛哥");
        saved(user, "nickname", "小牛哥");
        edit(basic, R.id.ll_jianjie, EditJianJieActivity.class, "爱拼才会赢");
        saved(user, "introduction", "爱拼才会赢");

        basic.findViewById(R.id.ll_sex).performClick();
        View content = basic.findViewById(android.R.id.content);
        ((NumberPicker) Backend.find(content, v -> v instanceof NumberPicker && v.isShown())).setValue(1);
        Backend.find(content, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        saved(user, "sex", "2");
        assertEquals("女", text(basic, R.id.tv_sex));

        // The year, month and day pickers are expected to be saved as year-month-day with
        // two-digit fields, so month 5 and day 20 become 05 and 20.
        basic.findViewById(R.id.ll_birthday).performClick();
        ((NumberPicker) content.findViewById(R.id.year)).setValue(1990);
        ((NumberPicker) content.findViewById(R.id.month)).setValue(5);
        ((NumberPicker) content.findViewById(R.id.day)).setValue(20);
        content.findViewById(R.id.tv_sure).performClick();
        saved(user, "birthday", "1990-05-20");

        // Permissions are granted first, so tapping the avatar goes straight to the picture
        // selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        basic.findViewById(R.id.ll_head).performClick();
        Backend.waitFor(() -> shadowOf(basic).peekNextStartedActivityForResult() != null);
        Intent selector = shadowOf(basic).getNextStartedActivityForResult().intent;
        // The selector intent must resolve to an activity declared for the app.
        assertNotNull(basic.getPackageManager().resolveActivity(selector, 0));
        File photo = new File(basic.getCacheDir(), "me.png");
        // A few bytes are written as the photo, so the uploaded avatar can be compared byte for
        // byte.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The path and the compress path point to the same file and the media is marked
        // compressed, so whichever path the screen uploads, it reads this file.
        picked.setCompressPath(photo.getPath());
        picked.setCompressed(true);
        picked.setMimeType("image/png");
        // PictureSelector.putIntentResult packs the picked media into a result intent, which is
        // delivered as RESULT_OK.
        shadowOf(basic).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        Backend.toast("设置成功");
        // The avatar field must hold a URL that serves back exactly the bytes that were written.
        try (InputStream in = new URL(user.get("avatar").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aDeniedCameraForTheAvatarIsNotAskedForAgain() {
        Backend.newUser("13700000052");
        BasicEditActivity basic = Robolectric.buildActivity(BasicEditActivity.class).setup().get();
        basic.findViewById(R.id.ll_head).performClick();
        // The object Backend.deny returns must still be the last request after the toast, which
        // shows no second request was made.
        ShadowActivity.PermissionsRequest asked = Backend.deny(basic);
        Backend.toast("请开启相机和读写手机存储权限");
        assertSame(asked, shadowOf(basic).getLastRequestedPermission());
    }
}
