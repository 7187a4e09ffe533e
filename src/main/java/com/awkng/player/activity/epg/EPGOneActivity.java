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
import app.model.CategoryItem;
import app.model.ListItem;
import app.player.EpgLoadListener;
import com.awkng.player.R;
import app.data.PreferencesHelper;
import java.util.ArrayList;

/* Programme guide (EPG) by channel category (extras cat_id, cat_name; is_theme_epg 1): the live
 * categories in a strip (ItemClickListener 14, callback type 23), the chosen one's guide below (EpgTask). */
public class EPGOneActivity extends Activity implements EpgLoadListener {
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
        setContentView(R.layout.activity_epg_one);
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
        categoryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new ProgrammeListAdapter(this, categories, new ActivityCallback(23, this), 14);
        categoryAdapter.selectedPosition = selectedPosition;
        categoryView.setAdapter(categoryAdapter);
        if (categories.isEmpty()) {
            onLoaded(new ArrayList());
        } else {
            loadEpg();
        }
    }

    /* Loads the guide of the selected category. */
    public void loadEpg() {
        ListItem category = (ListItem) categories.get(selectedPosition);
        ((TextView) findViewById(R.id.tv_epg_title)).setText(category.name);
        if (task != null) {
            // A guide still loading for the category picked before is dropped.
            task.cancel(true);
        }
        task = new EpgTask(this, category.id, 4, this).execute();
    }

    @Override
    public void onLoadStarted() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /* The guide of the selected category; the empty view when it has no programmes. */
    @Override
    public void onLoaded(ArrayList list) {
        loadingView.setVisibility(View.GONE);
        if (isFinishing()) {
            return;
        }
        programmes.clear();
        programmes.addAll(list);
        guideView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
