// Stand-in for appcompat's DropDownListView (hover state resolved by a posted runnable).
package widget;

import android.content.Context;
import android.widget.ListView;

public class StateView extends ListView {
    // pending state-resolve runnable, cleared when it runs
    public Object stateRunnable;

    public StateView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
