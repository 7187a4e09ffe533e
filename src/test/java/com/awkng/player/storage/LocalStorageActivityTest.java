/*
 * Robolectric tests drive LocalStorageActivity against FakeMediaStore, which each test registers
 * under MediaStore's media authority before adding video rows. Most tests go through
 * openWithPermission, which grants the video permission, builds the activity and polls until
 * either the list or the empty view is shown. It then lays the list out so its rows have view
 * holders that rowText and clicks can reach. Results are read back from Robolectric's shadows: the
 * next started activity and its extras, permission requests, for-result intents and the latest
 * alert dialog.
 */
package com.awkng.player.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.player.PlayerLocalActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageActivityTest {
    /**
     * One string serves both to grant the permission and to compare against what the activity
     * requests.
     */
    private static final String VIDEO_PERMISSION = "android.permission.READ_MEDIA_VIDEO";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Runs before each test, so the activity's MediaStore query is answered by the in-memory
        // table.
        FakeMediaStore.install();
    }

    /**
     * Polls at most 100 times, each time advancing the main looper's clock by 50 ms and also
     * sleeping 50 ms of real time, so work finishing on other threads gets a chance to post back;
     * that allows about 5 s in all before the assertion fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private LocalStorageActivity openWithPermission() throws InterruptedException {
        shadowOf(app).grantPermissions(VIDEO_PERMISSION);
        LocalStorageActivity a = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        // The test does not assume the scan is done when setup returns, so it waits for either
        // outcome to become visible.
        waitFor(() -> a.recyclerView.getVisibility() == View.VISIBLE || a.emptyView.getVisibility() == View.VISIBLE);
        // RecyclerView only creates view holders after measure and layout; without these two calls
        // findViewHolderForAdapterPosition returns null and rowText or performClick would throw.
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 800);
        return a;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsTheDevicesMp4AndAviVideos() throws Exception {
        // Of these three rows the mkv one is left out, so two rows remain: Holiday at position 0
        // and the avi at position 1. The primary-storage prefix is cut from Holiday's path, while
        // the usb path is shown whole.
        FakeMediaStore.addVideo(app, "Holiday", "/storage/emulated/0/Movies/holiday.mp4", "video/mp4");
        FakeMediaStore.addVideo(app, "Clip", "/sdcard/clip.mkv", "video/x-matroska");
        FakeMediaStore.addVideo(app, "Old tape", "/mnt/usb/tape.avi", "video/x-msvideo");
        LocalStorageActivity a = openWithPermission();
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        assertEquals("Holiday", rowText(a.recyclerView, 0, R.id.video_title));
        assertEquals("Movies/holiday.mp4", rowText(a.recyclerView, 0, R.id.video_path));
        assertEquals("/mnt/usb/tape.avi", rowText(a.recyclerView, 1, R.id.video_path));
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void tappingAVideoPlaysItInTheLocalPlayer() throws Exception {
        FakeMediaStore.addVideo(app, "Holiday", "/storage/emulated/0/Movies/holiday.mp4", "video/mp4");
        FakeMediaStore.addVideo(app, "Party", "/storage/emulated/0/DCIM/party.mp4", "video/mp4");
        LocalStorageActivity a = openWithPermission();
        // Position 1 is the second row inserted, Party.
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerLocalActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Party", player.getStringExtra("channel_title"));
        assertEquals("/storage/emulated/0/DCIM/party.mp4", player.getStringExtra("channel_url"));
    }

    @Test
    public void noVideosShowsTheEmptyView() throws Exception {
        LocalStorageActivity a = openWithPermission();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    /* The picker started for a result, skipping the system's permission prompts; null when none. */
    private static ShadowActivity.IntentForResult nextPicker(Activity a) {
        ShadowActivity.IntentForResult next;
        // The loop body is empty because the condition itself takes the next queued intent and
        // stops at the first ACTION_PICK; any other intent taken on the way is removed from the
        // queue.
        while ((next = shadowOf(a).getNextStartedActivityForResult()) != null && !Intent.ACTION_PICK.equals(next.intent.getAction())) {
        }
        return next;
    }

    @Test
    public void galleryAsksForThePermissionThenPlaysThePickedVideo() throws Exception {
        Uri picked = FakeMediaStore.addVideo(app, "Beach", "/storage/emulated/0/DCIM/beach.mp4", "video/mp4");
        // No permission is granted here, unlike in openWithPermission, so tapping the gallery
        // button has to ask for it first.
        LocalStorageActivity a = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        a.findViewById(R.id.btn_gallery).performClick();
        assertEquals(VIDEO_PERMISSION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(nextPicker(a));

        shadowOf(app).grantPermissions(VIDEO_PERMISSION);
        // Robolectric does not answer permission requests itself, so the grant is recorded on the
        // shadow and the callback is then invoked directly; request code 2 has to match the one
        // the activity requests with.
        a.onRequestPermissionsResult(2, new String[]{VIDEO_PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = nextPicker(a);
        assertEquals(12, picker.requestCode);

        // The picked Uri ends in the row id, so FakeMediaStore's query returns just that row, and
        // its title and _data must reach the player extras.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerLocalActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Beach", player.getStringExtra("channel_title"));
        assertEquals("/storage/emulated/0/DCIM/beach.mp4", player.getStringExtra("channel_url"));
    }

    @Test
    public void changePlayerLeavesLocalMode() throws Exception {
        LocalStorageActivity a = openWithPermission();
        a.findViewById(R.id.btn_change_player).performClick();
        // The default of "" makes the assertion fail if login_type was never written.
        assertEquals("none", app.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals demands exactly this flag, with no other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeDialogWarnsOfAnExpiredSubscription() throws Exception {
        // The expiry is stored as seconds since the epoch, as a string; current time in seconds
        // minus 86400 puts it one day in the past. commit writes it synchronously, so it is stored
        // before the activity reads it.
        String yesterday = String.valueOf(System.currentTimeMillis() / 1000 - 86400);
        app.getSharedPreferences("streambox_sph", 0).edit().putString("exp_date", yesterday).commit();
        openWithPermission();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your subscription has expired.", shadowOf(dialog).getMessage().toString());
    }
}
