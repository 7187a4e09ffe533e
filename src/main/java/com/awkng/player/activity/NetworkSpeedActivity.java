package com.awkng.player.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.awkng.player.R;

import java.util.Locale;

import app.work.core.TaskRunnable;

/* Network speed test (download rate in Mbps). */
public class NetworkSpeedActivity extends Activity {
    public static int requestCode;
    // Where the test file is fetched from: this streambox_sph key, else the system property, else the built-in URL.
    public static final String KEY_TEST_URL = "speed_test_url";
    public static final String PROPERTY_TEST_URL = "speedtest.url";
    // Latest and previous speed text, set by the speed-test callbacks off the main thread.
    public static String speedLabel = "0.00";
    public static String lastSpeedLabel = "0.00";

    public View startButton;
    public View progressBar;
    public View resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed);
        startButton = findViewById(R.id.btn_speed_start);
        progressBar = findViewById(R.id.pb_speed);
        resultView = findViewById(R.id.tv_speed_result);
        startButton.setOnClickListener(v -> new TaskRunnable(12, this).run());
    }

    /* The test file's URL: the stored setting, else the system property, else builtIn. */
    public String testUrl(String builtIn) {
        String url = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString(KEY_TEST_URL, "");
        if (url == null || url.isEmpty()) {
            url = System.getProperty(PROPERTY_TEST_URL, "");
        }
        return url.isEmpty() ? builtIn : url;
    }

    /* Speed in Mbps as text with two decimals. */
    public static String formatSpeed(float mbps) {
        return String.format(Locale.US, "%.2f", mbps);
    }
}
