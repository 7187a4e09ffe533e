package com.awkng.player.storage;

import static com.awkng.player.storage.LocalStorageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.DownloadActivity;
import com.awkng.player.activity.DownloadService;
import com.awkng.player.activity.player.PlayerDownloadActivity;

import app.data.UserLoader;
import app.model.DownloadItem;
import panel.PanelServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
    }

    @After
    public void stopPanel() {
        server.stop();
        DownloadService.queue.clear();
        DownloadService.items.clear();
        DownloadService.fileNames.clear();
        DownloadService.urls.clear();
        DownloadService.folders.clear();
    }

    private File temp(String name) {
        return new File(app.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp", name);
    }

    /* Runs the service the app started, as the system would, until its queue has ended. */
    private DownloadService runStartedService() throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        waitFor(() -> Boolean.TRUE.equals(service.finished) && shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static String notificationText(DownloadService service) {
        NotificationManager nm = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        return String.valueOf(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.text"));
    }

    private DownloadActivity openDownloads() throws InterruptedException {
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        waitFor(() -> a.recyclerView.getVisibility() == View.VISIBLE || a.emptyView.getVisibility() == View.VISIBLE);
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 800);
        return a;
    }

    @Test
    public void queuedFilesDownloadOneAfterAnotherIntoTemp() throws Exception {
        DownloadService.enqueue(app, "Fast Road", server.url() + "/movie/demo/demo123/1001.mp4");
        DownloadService.enqueue(app, "Harbour - Arrival", server.url() + "/series/demo/demo123/5011.mp4");
        DownloadService service = runStartedService();
        assertTrue(temp("movie_1001.mp4").length() > 0);
        assertEquals(0x47, Files.readAllBytes(temp("series_5011.mp4").toPath())[0]);
        ArrayList<DownloadItem> rows = new UserLoader(app).getDownloads();
        assertEquals(2, rows.size());
        assertEquals("Fast Road", rows.get(0).title);
        assertEquals(100, service.percent);
        assertEquals(app.getString(R.string.i9_download_done), notificationText(service));
        assertTrue(DownloadService.queue.isEmpty());
    }

    @Test
    public void listsDownloadsWhoseFileIsInTemp() throws Exception {
        DownloadService.enqueue(app, "Fast Road", server.url() + "/movie/demo/demo123/1001.mp4");
        runStartedService();
        DownloadItem gone = new DownloadItem();
        gone.name = "movie_1101.mp4";
        gone.title = "Deleted file";
        new UserLoader(app).insertDownload(gone);
        DownloadActivity a = openDownloads();
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertEquals("Fast Road", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_text)).getText().toString());
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void tappingADownloadPlaysTheFile() throws Exception {
        DownloadService.enqueue(app, "Fast Road", server.url() + "/movie/demo/demo123/1001.mp4");
        runStartedService();
        DownloadActivity a = openDownloads();
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerDownloadActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Fast Road", player.getStringExtra("channel_title"));
        assertEquals(temp("movie_1001.mp4").getAbsolutePath(), player.getStringExtra("channel_url"));
    }

    @Test
    public void noDownloadsShowsTheEmptyView() throws Exception {
        DownloadActivity a = openDownloads();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void aFailedDownloadEndsTheQueue() throws Exception {
        DownloadService.enqueue(app, "Unknown", server.url() + "/movie/demo/demo123/9999.mp4");
        DownloadService.enqueue(app, "Fast Road", server.url() + "/movie/demo/demo123/1001.mp4");
        DownloadService service = runStartedService();
        assertFalse(temp("movie_9999.mp4").exists());
        assertFalse(temp("movie_1001.mp4").exists());
        assertTrue(new UserLoader(app).getDownloads().isEmpty());
        assertTrue(DownloadService.queue.isEmpty());
        assertEquals(app.getString(R.string.i9_download_failed), notificationText(service));
    }
}
