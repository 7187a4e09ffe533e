// Stand-in for material's StartCompoundLayout (prefix text and start icon of a TextInputLayout).
package app.tasks;

import android.view.View;

public class LeadingSection {
    public View prefixView;
    public View iconView;

    public LeadingSection(View prefixView, View iconView) {
        this.prefixView = prefixView;
        this.iconView = iconView;
    }
}
