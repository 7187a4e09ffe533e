package dialog;

import android.app.Dialog;
import android.content.Context;

// A single-choice dialog; select stores the chosen value, tells the listener and closes.
public class SelectionDialog extends Dialog {
    public int selected;
    public app.player.interfaces.ValueSelectedListener listener;

    public SelectionDialog(Context context, app.player.interfaces.ValueSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public void select(int value) {
        selected = value;
        if (listener != null) {
            listener.onValueSelected(value);
        }
        dismiss();
    }
}
