package com.awkng.player.activity.epg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.adapter.ProgrammeListAdapter;
import java.util.ArrayList;

/* Programme guide (EPG) by channel category. */
public class EPGTwoActivity extends Activity {
    public ProgrammeListAdapter categoryAdapter;
    public int selectedPosition;
    public View loadingView;
    public ArrayList programmes = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Loads the guide of the selected category. */
    public void loadEpg(int position) {
        selectedPosition = position;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /* Shows the loaded programme guide (null: nothing loaded) and hides the loading view. */
    public static void showEpg(EPGTwoActivity activity, ArrayList programmes) {
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(View.GONE);
        }
        activity.programmes.clear();
        if (programmes != null) {
            activity.programmes.addAll(programmes);
        }
    }
}
