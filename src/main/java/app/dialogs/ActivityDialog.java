package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.awkng.player.R;
import app.data.PreferencesHelper;

// A dialog a settings screen opens by kind; shows itself when built (kind 5: the settings dialog titled by string 2131886119,
// the EPG style is_theme_epg 1 or 2 and the reversed category order is_categories_order, saved on OK).
public class ActivityDialog {
    public final Activity activity;
    public final int kind;
    public final AlertDialog dialog;

    public ActivityDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        PreferencesHelper prefs = new PreferencesHelper(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_options, null);
        RadioGroup epg = view.findViewById(R.id.rg_epg_theme);
        CheckBox order = view.findViewById(R.id.cb_categories_order);
        epg.check(prefs.preferences.getInt("is_theme_epg", 2) == 1 ? R.id.rb_epg_one : R.id.rb_epg_two);
        order.setChecked(prefs.preferences.getBoolean("is_categories_order", false));
        this.dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(2131886119)).setView(view)
                .setPositiveButton(android.R.string.ok, (d, w) -> prefs.editor.putInt("is_theme_epg", epg.getCheckedRadioButtonId() == R.id.rb_epg_one ? 1 : 2)
                        .putBoolean("is_categories_order", order.isChecked()).apply()).create();
        dialog.show();
    }
}
