package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Inflates a row layout with the parent's context.
public final class Inflater {
    public static View inflate(ViewGroup context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }
}
