// Stand-in for appcompat's AppCompatTextView.
package widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Plain TextView here, unlike AppCompatTextView, which also applies compat tinting and text
 * helpers.
 */
public class CompatTextView extends TextView {
    public CompatTextView(Context context) {
        super(context);
    }
}
