package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;

import dialog.SelectionDialog;
import java.util.ArrayList;
import java.util.List;

/* Series details: seasons and their episodes. */
public class DetailsSeriesActivity extends Activity {
    // Season tabs (model.TabItem) and the selected season's id.
    public List seasons = new ArrayList();
    public String seasonId;
    public SelectionDialog entryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Loads the episodes of seasonId. */
    public void loadEpisodes() {
    }
}
