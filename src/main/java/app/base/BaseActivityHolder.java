package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;

/* The app's base Activity for the list and sign-in screens (search box, paging, login results work on it). */
public class BaseActivityHolder extends Activity {
    public ArrayList items = new ArrayList();
    public ArrayList categories = new ArrayList();
    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public RecyclerView categoryList;
    public View progressBar;
    public View emptyView;
    public Dialog progressDialog;
    // Index of the selected category in categoryList.
    public int selectedPosition;
    public int page = 1;
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    // TRUE while a next page is being appended (the result is added to the adapter).
    public Boolean isLoadingMore = Boolean.FALSE;

    /* The paged list screens' views: a grid of span columns (InfiniteScrollListener kind), categories, progress, empty view. */
    public void setUpList(int layout, int span, int kind) {
        setContentView(layout);
        recyclerView = findViewById(com.awkng.player.R.id.rv_items);
        GridLayoutManager grid = new GridLayoutManager(this, span);
        recyclerView.setLayoutManager(grid);
        recyclerView.addOnScrollListener(new app.handlers.InfiniteScrollListener(this, grid, kind));
        categoryList = findViewById(com.awkng.player.R.id.rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(com.awkng.player.R.id.list_progress);
        emptyView = findViewById(com.awkng.player.R.id.list_empty);
        progressDialog = app.ui.ListScreens.progressDialog(this);
    }

    /* A page load starts: the progress bar shows. */
    public void showLoading() {
        isLoading = Boolean.TRUE;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /* Shows the empty view when there is nothing to list, else the list. */
    public void updateEmptyView() {
        isLoading = Boolean.FALSE;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        boolean empty = items.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /* No categories came back: only the empty view is shown. */
    public void showNoData() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        items.clear();
        updateEmptyView();
    }
}
