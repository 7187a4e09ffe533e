package app.adapter;

import android.view.View;

// Sign-in option row (ProgrammeListAdapter kind 1).
public class SignInOptionViewHolder extends TextRowHolder {
    public SignInOptionViewHolder(View itemView) {
        super(itemView);
    }
}
