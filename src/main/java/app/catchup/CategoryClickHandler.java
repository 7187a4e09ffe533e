/*
 * Turns a click in the catch-up category list into opening CatchUpLiveActivity for that category,
 * passing its id and name as the cat_id and cat_name extras.
 */
package app.catchup;

import android.content.Intent;

import app.adapter.CategoryAdapterListener;
import app.model.CategoryItem;

import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;

// Catch-up category list listener: a click opens the category's catch-up channels.
public final class CategoryClickHandler implements CategoryAdapterListener {
    public final CatchUpActivity activity;

    public CategoryClickHandler(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryClick(int position) {
        // Negative positions are ignored before categories is indexed.
        if (position < 0) {
            return;
        }
        // The categories entries must be CategoryItem objects, or this cast fails.
        CategoryItem item = (CategoryItem) activity.categories.get(position);
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        intent.putExtra("cat_id", item.id);
        intent.putExtra("cat_name", item.name);
        activity.startActivity(intent);
    }

    /**
     * Focus changes do nothing; only a click navigates.
     */
    @Override
    public void onItemSelected(int position) {
    }
}
