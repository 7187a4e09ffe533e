package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* Movie details (poster, plot, play, resume). */
public class DetailsMovieActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Reloads the shown movie's details. */
    public void reloadDetails() {
        recreate();
    }
}
