/*
 * Gives programme rows a type of their own, holding only what TextRowHolder holds.
 */
package catchup;

import android.view.View;

import app.adapter.TextRowHolder;

// Catch-up programme row (CatchUpAdapter).
public class ProgrammeViewHolder extends TextRowHolder {
    public ProgrammeViewHolder(View itemView) {
        super(itemView);
    }
}
