package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

/* Network speed test (download rate in Mbps). */
public class NetworkSpeedActivity extends Activity {
    public static int requestCode;
    // Latest and previous speed text, set by the speed-test callbacks off the main thread.
    public static String speedLabel = "0.00";
    public static String lastSpeedLabel = "0.00";

    public View startButton;
    public View progressBar;
    public View resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Speed in Mbps as text with two decimals. */
    public static String formatSpeed(float mbps) {
        return String.format(Locale.US, "%.2f", mbps);
    }
}
