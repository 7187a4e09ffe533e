// Stand-in for material's IndicatorViewController (helper and error text views).
package com.google.android.material.textfield;

import widget.CompatTextView;

public class IndicatorViewController {
    public CompatTextView helperTextView;
}
