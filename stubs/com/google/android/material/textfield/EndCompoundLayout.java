// Stand-in for material's EndCompoundLayout (end icon of a TextInputLayout).
package com.google.android.material.textfield;

import android.view.View;

public class EndCompoundLayout {
    public View endIconView;
    public EndIconDelegate delegate = new EndIconDelegate();

    public EndCompoundLayout(View endIconView) {
        this.endIconView = endIconView;
    }

    public EndIconDelegate endIconDelegate() {
        return delegate;
    }
}
