/*
 * Caches the label text view and the check_selected marker of one option row, so binding can set
 * the text and the selection state without repeated view lookups.
 */
package app.ui;

import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;

public final class OptionHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public OptionHolder(View view) {
        super(view);
        // The view is set focusable here only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.textView = view.findViewById(2131362085);
        this.checkView = view.findViewById(R.id.check_selected);
    }
}
