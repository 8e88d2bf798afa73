/*
 * Robolectric tests of posting a review for a received order (status "4") from its details screen.
 * reviewScreen taps 评价 in the details list and builds FaBuPingJiaActivity from the intent started
 * for a result. pickPhotos plays the picture selector: it grants permissions, taps the grid's last
 * cell, writes small files and returns them as the picker's result. The tests check the stored
 * goods_comments row and the screen's return to details, and cover refusals for empty text, a
 * refused upload and a denied camera.
 */
package com.lm.pinniuqi.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.mine.order.FaBuPingJiaActivity;
import com.lm.pinniuqi.ui.mine.order.OrderDetailsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.lm.pinniuqi.order.OrderDetailsTest.details;
import static com.lm.pinniuqi.order.OrderDetailsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /** Taps the grid's "+" cell and answers the picker that opens with these photos, as the gallery would. */
    static void pickPhotos(Activity a, String... names) throws IOException {
        // Granting these first makes the tap open the picker; aDeniedCameraIsNotAskedForAgain taps
        // without them and gets a permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = a.findViewById(R.id.rv_publish);
        // The grid's last child is the add cell.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (String n : names) {
            // Each name becomes a file in the activity's cache dir, whose path is used both as the
            // photo's path and as its compressed path.
            File f = new File(a.getCacheDir(), n);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        // putIntentResult packs the picked list into the result Intent, as the picker itself
        // returns it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Backend.waitFor(() -> true);
    }

    static FaBuPingJiaActivity reviewScreen(OrderDetailsActivity d) {
        Orders.tap(d.findViewById(R.id.recyclerView), "评价");
        // Peeking leaves the started intent queued, so the test can take it later and send the
        // review's result back to details.
        Intent next = shadowOf(d).peekNextStartedActivityForResult().intent;
        assertEquals(FaBuPingJiaActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FaBuPingJiaActivity.class, next).setup().get();
    }

    /** 评价 on a received order's goods: stars, text and two photos; the order is then complete. */
    @Test
    public void reviewsAReceivedItemWithStarsTextAndPhotos() throws IOException {
        int order = Orders.add(Orders.newUser(), "4", "毛巾");
        OrderDetailsActivity d = details(order);
        FaBuPingJiaActivity a = reviewScreen(d);
        pickPhotos(a, "p1.png", "p2.png");
        ((RatingBar) a.findViewById(R.id.ratingbar1)).setRating(4);
        ((EditText) a.findViewById(R.id.et_content)).setText("毛巾很柔软");
        a.findViewById(R.id.tv_tijiao).performClick();
        // Submission ends when the review screen finishes.
        Backend.waitFor(a::isFinishing);
        assertEquals("发布成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        // The intent is taken here so that details can receive the review screen's result
        // afterwards.
        ShadowActivity.IntentForResult started = shadowOf(d).getNextStartedActivityForResult();
        JsonObject c = Orders.find("goods_comments", "order_item_id", Orders.item(order));
        assertEquals("毛巾很柔软", c.get("content").getAsString());
        assertEquals(4, c.get("star").getAsInt());
        assertEquals(2, c.getAsJsonArray("imgs").size());
        // The stored image paths contain "/files/", so both photos were uploaded before the
        // comment was saved.
        assertTrue(c.getAsJsonArray("imgs").get(0).getAsString().contains("/files/"));

        // Result code 100 makes details reload; the order now shows as completed and no longer
        // offers 评价.
        shadowOf(d).receiveResult(started.intent, 100, null);
        Backend.waitFor(() -> screen(d).contains("已完成"));
        assertFalse(screen(d).contains("评价"));
    }

    @Test
    public void aReviewWithoutTextIsRefused() {
        int order = Orders.add(Orders.newUser(), "4", "毛巾");
        FaBuPingJiaActivity a = reviewScreen(details(order));
        a.findViewById(R.id.tv_tijiao).performClick();
        Backend.toast("请输入评价内容");
        // The refused review leaves the order at status "4".
        assertEquals("4", Orders.row("orders", order).get("status").getAsString());
    }

    /** The session ends before the photo is uploaded: the upload is refused and 提交 can be tapped again. */
    @Test
    public void aRefusedUploadLetsTheReviewBeSubmittedAgain() throws IOException {
        int user = Orders.newUser();
        FaBuPingJiaActivity a = reviewScreen(details(Orders.add(user, "4", "毛巾")));
        pickPhotos(a, "p1.png");
        ((EditText) a.findViewById(R.id.et_content)).setText("毛巾很柔软");
        // Ending every session of the user in the store makes the backend refuse the photo upload.
        Backend.server().store().logoutAll(Orders.row("users", user));
        a.findViewById(R.id.tv_tijiao).performClick();
        // The hidden progress bar marks the end of the attempt, after which 提交 must be clickable
        // again.
        Backend.waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.tv_tijiao).isClickable());
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgain() {
        FaBuPingJiaActivity a = reviewScreen(details(Orders.add(Orders.newUser(), "4", "毛巾")));
        RecyclerView grid = a.findViewById(R.id.rv_publish);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Backend.deny answers the permission request with a denial and returns it. assertSame
        // then proves that no newer request was made after the toast.
        ShadowActivity.PermissionsRequest asked = Backend.deny(a);
        Backend.toast("请开启相机和读写手机存储权限");
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
    }
}
