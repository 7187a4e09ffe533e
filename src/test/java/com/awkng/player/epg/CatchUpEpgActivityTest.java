/*
 * Opens CatchUpEpgActivity for channel 101 against a local PanelServer before every test. The
 * tests check the day tabs built from the channel's programmes, the programme list of a chosen
 * day, and what a click on a programme does: start PlayerSingleURLActivity with a timeshift URL,
 * do nothing, or show a toast. open and chooseYesterday share the fields a and dayList. open
 * reassigns them, so a test can rebuild the activity under other settings.
 */
package com.awkng.player.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.catchup.CatchUpEpgActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.model.DayEntry;
import app.model.EpgProgramme;
import panel.PanelServer;

/* CatchUpEpgActivity: day tabs from the channel's programmes, choosing a day, replaying an archived programme. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpEpgActivityTest {
    PanelServer server;
    CatchUpEpgActivity a;
    RecyclerView dayList;

    @Before
    public void openNewsOne() {
        server = PanelServer.start();
        EpgTests.signIn(server.url(), "demo", "demo123");
        open();
    }

    void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchUpEpgActivity.class)
                .putExtra("stream_id", "101").putExtra("stream_name", "News One");
        a = Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
        // The guide loads in the background, and the adapter being set is the signal that
        // a.programmes and a.days are filled.
        assertTrue(EpgTests.await(() -> a.recyclerView.getAdapter() != null));
        dayList = a.findViewById(R.id.rv_days);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Formatted with Locale.US so the expected text keeps ASCII digits whatever the default
     * locale, which replayInALocaleWithOtherDigits relies on. It uses the default time zone.
     */
    static String yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /* Opens yesterday's tab and waits for its 24 hourly programmes. */
    void chooseYesterday() {
        String day = yesterday();
        int tab = 0;
        // A linear search for the tab whose id equals yesterday's date. If none matches, get
        // throws IndexOutOfBoundsException once tab passes the end.
        while (!((DayEntry) a.days.get(tab)).id.equals(day)) {
            tab++;
        }
        EpgTests.click(dayList, tab);
        // Checking that programme 23 starts on yesterday, not only the count, stops a previously
        // shown day that also has 24 entries from passing.
        assertTrue(EpgTests.await(() -> a.programmes.size() == 24
                && ((EpgProgramme) a.programmes.get(23)).start.startsWith(day)));
    }

    @Test
    public void dayTabsFromTheChannelsProgrammes() {
        // The panel serves hourly programmes from 48 hours ago to 24 hours ahead.
        long hour = System.currentTimeMillis() / 3600000;
        // Steps through every hour of the range and keeps one MMM dd label per calendar day, in
        // first-seen order. At 10:30 the range runs from two days ago at 10:00 to tomorrow at
        // 09:00, giving four labels. At 00:30 it ends today at 23:00 and gives three.
        LinkedHashSet<String> labels = new LinkedHashSet<>();
        for (long h = hour - 48; h < hour + 24; h++) {
            labels.add(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(h * 3600000));
        }
        assertEquals(new ArrayList<>(labels), EpgTests.rows(dayList));
        // The last day is shown first.
        String lastDay = ((DayEntry) a.days.get(a.days.size() - 1)).id;
        List<String> shown = EpgTests.rows(a.recyclerView);
        // Rows of the programme list begin with the programme's start, so a first row starting
        // with the last tab's id shows that day is the one open.
        assertTrue(shown.size() > 0 && shown.get(0).startsWith(lastDay));
    }

    @Test
    public void choosingADayShowsItsProgrammes() {
        chooseYesterday();
        List<String> shown = EpgTests.rows(a.recyclerView);
        assertEquals(24, shown.size());
        assertTrue(shown.get(0).startsWith(yesterday() + " 00:00:00"));
    }

    @Test
    public void replayCrossingMidnightPlaysTimeshift() throws Exception {
        chooseYesterday();
        EpgTests.click(a.recyclerView, 23); // 23:00 to 00:00
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        // The start joins date and time with a colon. The duration is 60 minutes even though the
        // programme ends on the next day.
        String url = server.url() + "/streaming/timeshift.php?username=demo&password=demo123&stream=101&start="
                + yesterday() + ":23:00:00&duration=60";
        assertEquals(url, play.getStringExtra("channel_url"));
        long hour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(yesterday() + " 23:00:00").getTime() / 3600000;
        String[] shows = {"Morning Headlines", "World Report", "Business Today", "Weather Watch"};
        // The titles rotate by hour since the epoch; for example, hour % 4 equal to 2 expects
        // "Business Today".
        assertEquals(shows[(int) (hour % 4)], play.getStringExtra("channel_title"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The same URL is requested from the local panel, so the stamp format must be one the
        // server answers with 200.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void replayInALocaleWithOtherDigits() {
        Locale device = Locale.getDefault();
        // Set before open so the rebuilt activity formats its tabs and stamps under this locale.
        // The finally block restores it so later tests in the same JVM are unaffected.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            open(); // day tabs and the timeshift stamp keep the panel's digits
            chooseYesterday();
            EpgTests.click(a.recyclerView, 23);
            assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("channel_url")
                    .endsWith("&start=" + yesterday() + ":23:00:00&duration=60"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void programmeWithoutArchiveDoesNothing() {
        int last = a.programmes.size() - 1; // still to come: no archive
        assertEquals(0, ((EpgProgramme) a.programmes.get(last)).hasArchive);
        EpgTests.click(a.recyclerView, last);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreadableDateOrTitleShowsItsToast() {
        // Programme 0's end is replaced by unparseable text, so its click reports the date error.
        // Programme 1 then gets a title containing '*', a character outside the Base64 alphabet,
        // so its click reports the general error. Neither click starts the player.
        chooseYesterday();
        ((EpgProgramme) a.programmes.get(0)).end = "soon";
        EpgTests.click(a.recyclerView, 0);
        assertEquals("Date parsing error", ShadowToast.getTextOfLatestToast());
        ((EpgProgramme) a.programmes.get(1)).title = "not*base64";
        EpgTests.click(a.recyclerView, 1);
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void channelWithoutGuideShowsTheEmptyView() {
        a = Robolectric.buildActivity(CatchUpEpgActivity.class, new Intent().putExtra("stream_id", "104")).setup().get();
        // Channel 104 has no guide, so the empty view is visible (0 is View.VISIBLE) and there are
        // no day tabs.
        assertTrue(EpgTests.await(() -> a.emptyView.getVisibility() == 0 && a.days.isEmpty()));
    }
}
