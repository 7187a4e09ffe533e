package com.awkng.player.activity.epg;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpgGuideAdapter;
import app.adapter.ProgrammeListAdapter;
import app.asynctask.EpgTask;
import app.callback.ActivityCallback;
import app.data.UserLoader;
import app.handlers.PlayerCallback;
import app.model.CategoryItem;
import app.model.ListItem;
import com.awkng.player.R;
import app.data.PreferencesHelper;
import java.util.ArrayList;

/* Programme guide (EPG) by channel category (extras cat_id, cat_name; is_theme_epg 2): the live
 * categories on the left (ItemClickListener 14), the chosen one's guide on the right (EpgTask → PlayerCallback 2). */
public class EPGTwoActivity extends Activity {
    public ProgrammeListAdapter categoryAdapter;
    public int selectedPosition;
    public View loadingView;
    public ArrayList programmes = new ArrayList();
    // Category rows (app.model.ListItem), the guide list and its empty view.
    public ArrayList categories = new ArrayList();
    public RecyclerView guideView;
    public View emptyView;
    AsyncTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_two);
        loadingView = findViewById(R.id.pb_epg);
        emptyView = findViewById(R.id.tv_epg_empty);
        guideView = findViewById(R.id.rv_epg_guide);
        guideView.setLayoutManager(new LinearLayoutManager(this));
        guideView.setAdapter(new EpgGuideAdapter(programmes, new PreferencesHelper(this).getTimeFormat()));
        String catId = getIntent().getStringExtra("cat_id");
        for (CategoryItem c : new UserLoader(this).getCategories()) {
            if (c.id.equals(catId)) {
                selectedPosition = categories.size();
            }
            categories.add(new ListItem(c.id, c.name, ""));
        }
        RecyclerView categoryView = findViewById(R.id.rv_epg_categories);
        categoryView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new ProgrammeListAdapter(this, categories, new ActivityCallback(24, this), 14);
        categoryAdapter.selectedPosition = selectedPosition;
        categoryView.setAdapter(categoryAdapter);
        if (categories.isEmpty()) {
            showEpg(this, null);
        } else {
            loadEpg(selectedPosition);
        }
    }

    /* Loads the guide of the selected category. */
    public void loadEpg(int position) {
        selectedPosition = position;
        ListItem category = (ListItem) categories.get(position);
        ((TextView) findViewById(R.id.tv_epg_title)).setText(category.name);
        if (task != null) {
            // A guide still loading for the category picked before is dropped.
            task.cancel(true);
        }
        task = new EpgTask(this, category.id, 4, new PlayerCallback(2, this)).execute();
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
        activity.guideView.getAdapter().notifyDataSetChanged();
        activity.emptyView.setVisibility(programmes == null ? View.VISIBLE : View.GONE);
    }
}
