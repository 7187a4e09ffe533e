package com.awkng.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstStartOpensTheLoginMethods() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertTrue(launcher.isFinishing());
    }
}
