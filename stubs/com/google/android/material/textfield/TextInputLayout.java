// Stand-in for material's TextInputLayout (short field names as the app code uses them).
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.tasks.LeadingSection;

public class TextInputLayout extends LinearLayout {
    // true when the hint is shown as the label for accessibility
    public boolean X0;
    // start part: prefix text and start icon
    public LeadingSection E;
    // end part: end icon and its delegate
    public EndCompoundLayout F;
    // helper/error indicator
    public IndicatorViewController M;

    public EditText editText;
    public CharSequence hint;
    public CharSequence error;
    public CharSequence placeholderText;
    public CharSequence counterOverflowDescription;
    public int counterMaxLength = -1;

    public TextInputLayout(Context context) {
        super(context);
        E = new LeadingSection(new View(context), new View(context));
        F = new EndCompoundLayout(new View(context));
        M = new IndicatorViewController();
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getError() {
        return error;
    }

    public CharSequence getPlaceholderText() {
        return placeholderText;
    }

    public CharSequence getCounterOverflowDescription() {
        return counterOverflowDescription;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }
}
