package com.awkng.player.activity.epg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.adapter.ProgrammeListAdapter;
import java.util.ArrayList;

/* Programme guide (EPG) by channel category. */
public class EPGOneActivity extends Activity {
    public ProgrammeListAdapter categoryAdapter;
    public int selectedPosition;
    public View loadingView;
    public ArrayList programmes = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Loads the guide of the selected category. */
    public void loadEpg() {
        
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
