/*
 * Tests the download flow end to end. Detail screens queue items into DownloadService's static
 * lists; the test then runs the service the app asked to start. Finished files land in the app's
 * external "temp" folder, and a record for each is written through UserLoader. Panel credentials
 * are stored before every test so the detail screens and the service can reach the local
 * PanelServer. The static lists outlive a single test, so stopPanel clears all five.
 */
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
import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.DetailsSeriesActivity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        // The detail screens and the service read the panel address and login from these keys.
        app.getSharedPreferences("streambox_sph", 0).edit().putString("url", server.url())
                .putString("username", "demo").putString("password", "demo123").commit();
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
        // Builds the path getExternalFilesDir("")/temp/name, where finished downloads are checked.
        return new File(app.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp", name);
    }

    /* Runs the service the app started, as the system would, until its queue has ended. */
    private DownloadService runStartedService() throws InterruptedException {
        // Robolectric does not run a started service by itself. The intent the app sent is taken
        // from the queue, and the service is created and given that command by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        // Waits until the service reports it has finished and has stopped itself. The boolean from
        // waitFor is ignored, so a timeout shows up as failing assertions later.
        waitFor(() -> Boolean.TRUE.equals(service.finished) && shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static String notificationText(DownloadService service) {
        NotificationManager nm = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Reads the text extra of the service's first notification.
        return String.valueOf(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.text"));
    }

    /* Opens a movie's details and taps Download. */
    private void downloadMovie(String id, String name) throws InterruptedException {
        DetailsMovieActivity a = Robolectric.buildActivity(DetailsMovieActivity.class,
                new Intent().putExtra("stream_id", id).putExtra("stream_name", name)).setup().get();
        // Waiting for the plot means the details have loaded from the panel before Download is
        // tapped.
        waitFor(() -> a.plotView.length() > 0);
        a.findViewById(R.id.btn_download).performClick();
    }

    private DownloadActivity openDownloads() throws InterruptedException {
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Either the list or the empty view becoming visible means loading has ended. The list is
        // then given a fixed size and laid out so its rows have view holders.
        waitFor(() -> a.recyclerView.getVisibility() == View.VISIBLE || a.emptyView.getVisibility() == View.VISIBLE);
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 800);
        return a;
    }

    @Test
    public void detailsScreensQueueDownloadsThatRunOneAfterAnother() throws Exception {
        downloadMovie("1001", "Fast Road");
        // The toast names the queued title after the queued message.
        assertEquals(app.getString(R.string.download_queued) + ": Fast Road", ShadowToast.getTextOfLatestToast());
        DetailsSeriesActivity series = Robolectric.buildActivity(DetailsSeriesActivity.class,
                new Intent().putExtra("series_id", "501").putExtra("series_name", "Harbour Lights")).setup().get();
        // Waits until the series has playable episodes, so tapping Download queues them.
        waitFor(() -> !series.playable.isEmpty());
        series.findViewById(R.id.btn_download).performClick();
        // One movie plus two episodes makes three queued items, matching the three files and three
        // records checked below.
        assertEquals(3, DownloadService.queue.size());

        DownloadService service = runStartedService();
        assertTrue(temp("movie_1001.mp4").length() > 0);
        assertEquals(0x47, Files.readAllBytes(temp("series_5011.mp4").toPath())[0]);
        assertTrue(temp("series_5012.mp4").exists());
        ArrayList<DownloadItem> rows = new UserLoader(app).getDownloads();
        assertEquals(3, rows.size());
        assertEquals("Fast Road", rows.get(0).title);
        // The service ends at 100 percent with the done notification, and the queue is emptied.
        assertEquals(100, service.percent);
        assertEquals(app.getString(R.string.download_done), notificationText(service));
        assertTrue(DownloadService.queue.isEmpty());
    }

    @Test
    public void listsDownloadsWhoseFileIsInTemp() throws Exception {
        downloadMovie("1001", "Fast Road");
        runStartedService();
        // A record whose file does not exist in temp; the list must skip it.
        DownloadItem gone = new DownloadItem();
        gone.name = "movie_1101.mp4";
        gone.title = "Deleted file";
        new UserLoader(app).insertDownload(gone);
        DownloadActivity a = openDownloads();
        // Only the record whose file exists is listed.
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertEquals("Fast Road", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_text)).getText().toString());
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void tappingADownloadPlaysTheFile() throws Exception {
        downloadMovie("1001", "Fast Road");
        runStartedService();
        DownloadActivity a = openDownloads();
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerDownloadActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Fast Road", player.getStringExtra("channel_title"));
        // The player gets the absolute path of the local file, not the panel URL.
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
        // An ID the panel does not serve is queued first, ahead of one it does serve.
        downloadMovie("9999", "Not on the panel");
        downloadMovie("1001", "Fast Road");
        DownloadService service = runStartedService();
        // The first failure ends the queue, so the second item is never fetched. No file is
        // written, no record is added, and the notification reports failure.
        assertFalse(temp("movie_9999.mp4").exists());
        assertFalse(temp("movie_1001.mp4").exists());
        assertTrue(new UserLoader(app).getDownloads().isEmpty());
        assertTrue(DownloadService.queue.isEmpty());
        assertEquals(app.getString(R.string.download_failed), notificationText(service));
    }
}
