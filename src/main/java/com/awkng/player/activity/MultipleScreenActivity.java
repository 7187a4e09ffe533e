package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* Multi-screen: several live channels at once. */
public class MultipleScreenActivity extends Activity {
    // The screen slot that receives the next picked channel.
    public int selectedScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Selects the screen slot at position. */
    public void selectScreen(int position) {
        selectedScreen = position;
    }
}
