/*
 * Listener for the categories screen. A click on a category opens an EPG screen for that
 * category's id and name, and a selection change is passed to the adapter so it can mark the item.
 */
package app.handlers;

import android.content.Intent;

import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.epg.EPGOneActivity;
import com.awkng.player.activity.epg.EPGTwoActivity;

import app.adapter.CategoryAdapterListener;
import app.callbacks.CategorySelectListener;
import app.model.CategoryItem;

public final class CategoriesCallback implements CategorySelectListener, CategoryAdapterListener {
    public final CategoriesActivity activity;

    public CategoriesCallback(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override
    public final void onCategoryClick(int position) {
        Intent intent;
        CategoriesActivity categoriesActivity = this.activity;
        // The "is_theme_epg" preference defaults to 2. A value of 1 opens EPGOneActivity; every
        // other value, including the default, opens EPGTwoActivity.
        if (categoriesActivity.database.preferences.getInt("is_theme_epg", 2) == 1) {
            intent = new Intent(categoriesActivity, EPGOneActivity.class);
        } else if (categoriesActivity.database.preferences.getInt("is_theme_epg", 2) == 2) {
            intent = new Intent(categoriesActivity, EPGTwoActivity.class);
        } else {
            intent = new Intent(categoriesActivity, EPGTwoActivity.class);
        }
        // position indexes the activity's categories list and must be within its bounds.
        intent.putExtra("cat_id", ((CategoryItem) categoriesActivity.categories.get(position)).id);
        intent.putExtra("cat_name", ((CategoryItem) categoriesActivity.categories.get(position)).name);
        categoriesActivity.startActivity(intent);
    }

    @Override
    public final void onItemSelected(int position) {
        // Selection only updates the adapter's highlighted position; it does not open anything.
        this.activity.adapter.selectPosition(position);
    }
}
