/*
 * Dispatches a row click for one of four adapters, using the type and the position fixed when the
 * listener is built. Type 0 applies a float value unless the clicked row is already selected, then
 * dismisses. Type 1 and the default type map the clicked row of a shown list back to its index in
 * the full list by name, then pass that index to a listener. Type 2 matches the clicked setting
 * title against resource strings and opens the matching screen, system settings page or dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.activity.AboutUsActivity;
import com.awkng.player.activity.NetworkSpeedActivity;
import com.awkng.player.activity.NotificationsActivity;
import com.awkng.player.activity.ProfileActivity;
import com.awkng.player.activity.setting.SettingActivity;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import com.awkng.player.activity.setting.SettingFormatActivity;
import com.awkng.player.activity.setting.SettingGeneralActivity;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;
import com.awkng.player.activity.setting.SettingTimeFormatActivity;
import com.awkng.player.activity.setting.SettingUIActivity;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    /**
     * The position is captured at bind time, so it names the row as it was bound; after the list
     * changes, the adapter must rebind before the index is reliable again.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * Always uses type 2, so onClick reads the title from the activity's settingList at this
     * position.
     */
    public ItemClickListener(app.adapter.SettingAdapter settingAdapter, app.model.SettingItem settingItem, int position) {
        this.type = 2;
        this.adapter = settingAdapter;
        this.position = position;
    }

    /**
     * Type 0 expects ThumbnailAdapter, 1 app.adapter.ToggleListAdapter and 2 app.adapter.SettingAdapter. Any other
     * value is handled as ListAdapter.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) this.adapter;
                int holderPosition = this.position;
                int positionLast = thumbnailAdapter.value;
                z_2 a1Activity = (z_2) thumbnailAdapter.host;
                // Comparing with the adapter's value skips reapplying the entry already selected,
                // while the dismiss below runs either way. Example: with value 2, a click on row 2
                // only dismisses, while a click on row 0 passes values[0] to z_2.b first.
                if (holderPosition != positionLast) {
                    float[] valueArray = (float[]) thumbnailAdapter.values;
                    z_2.b(a1Activity, valueArray[holderPosition]);
                }
                a1Activity.N.dismiss();
                return;
            }
            case 1: {
                app.adapter.ToggleListAdapter toggleListAdapter = (app.adapter.ToggleListAdapter) this.adapter;
                int holderPosition = this.position;
                // Rows are matched by name, not identity, so when names repeat the first equal
                // entry in allItems wins. Example: items ["News"] and allItems ["Sports", "News"]
                // give index 1; a name absent from allItems gives -1, which is still passed to the
                // listener.
                String key = ((app.model.CategoryItem) toggleListAdapter.items.get(holderPosition)).name;
                // Index of the clicked item in the full list, or -1 if absent
                int index = 0;
                while (true) {
                    List allItems = toggleListAdapter.allItems;
                    if (index >= allItems.size()) {
                        index = -1;
                        break;
                    }
                    if (key.equals(((app.model.CategoryItem) allItems.get(index)).name)) {
                        break;
                    }
                    index++;
                }
                toggleListAdapter.listener.onCategoryClick(index);
                return;
            }
            case 2: {
                SettingActivity settingActivity = ((SettingActivity) ((app.adapter.SettingAdapter) this.adapter).callback.activity);
                int i = this.position;
                String key = (((app.model.SettingItem) settingActivity.settingList.get(i)).title);
                // A row without a title does nothing; because key is checked first, the equals
                // calls below never run on null.
                if (key == null) {
                    return;
                }

                // Titles are compared with localized resource strings in this order, and only the
                // first match acts. If two settings share a label, the earlier target always wins;
                // a title that matches nothing does nothing.
                if (key.equals(settingActivity.getResources().getString(2131886572))) {
                    settingActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else if (key.equals(settingActivity.getResources().getString(2131886532))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingFormatActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886459))) {
                    settingActivity.startActivity(new Intent(settingActivity, NotificationsActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886487))) {
                    try {
                        Intent intent = new Intent();
                        // From API 26 the app's own notification settings page is opened through
                        // the package extra. Older versions fall back to the app details page,
                        // addressed by a package: URI.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, settingActivity.getPackageName());
                        } else {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + settingActivity.getPackageName()));
                        }
                        settingActivity.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (key.equals(settingActivity.getResources().getString(2131886168))) {
                    // The cache task starts only when the displayed size text is not exactly "0
                    // MB", so clicking an empty cache does nothing.
                    if (!settingActivity.cacheSize.equals("0 MB")) {
                        new app.async.ActivityTask(8, settingActivity).execute(new String[0]);
                    }
                } else if (key.equals(settingActivity.getResources().getString(2131886119))) {
                    new app.dialogs.ActivityDialog(settingActivity, 5);
                } else if (key.equals(settingActivity.getResources().getString(2131886488))) {
                    settingActivity.startActivity(new Intent(settingActivity, ProfileActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886529))) {
                    settingActivity.startActivity(new Intent(settingActivity, NetworkSpeedActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886450))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingMultiScreenActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886132))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingAutomationActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886549))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingTimeFormatActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886301))) {
                    // The dialog title passed to show is the same resource string the row title
                    // was matched against.
                    new app.dialogs.TitledDialog(settingActivity).show(settingActivity.getString(2131886301));
                } else if (key.equals(settingActivity.getResources().getString(2131886306))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886555))) {
                    settingActivity.startActivity(new Intent(settingActivity, SettingUIActivity.class));
                } else if (key.equals(settingActivity.getResources().getString(2131886112))) {
                    settingActivity.startActivity(new Intent(settingActivity, AboutUsActivity.class));
                }
                return;
            }
            default: {
                ListAdapter listAdapter = (ListAdapter) this.adapter;
                int holderPosition = this.position;
                // Same name lookup as type 1 over the row labels. The index goes to the callback's
                // listener (SelectionCallback.listenerOf).
                String key = ListAdapter.label(((ArrayList) listAdapter.items).get(holderPosition));
                // Index of the clicked item in the full list, or -1 if absent
                int index = 0;
                while (true) {
                    List allItems = (ArrayList) listAdapter.allItems;
                    if (index >= allItems.size()) {
                        index = -1;
                        break;
                    }
                    if (key.equals(ListAdapter.label(allItems.get(index)))) {
                        break;
                    }
                    index++;
                }
                v2.SelectionCallback.listenerOf(listAdapter.callback).onItemSelected(index);
                return;
            }
        }
    }
}
