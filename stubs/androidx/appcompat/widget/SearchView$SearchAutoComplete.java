// Stand-in for appcompat's SearchView.SearchAutoComplete (imported by its binary name).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    // true while the soft keyboard should be shown once the view is ready
    public boolean I;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
