/*
 * Binds a caller-owned list of EpgProgramme entries to one-line rows reading "start  title". Each
 * bind gives the row a new ItemClickListener carrying this adapter, kind 12 and the holder. The
 * adapter reads the list it was given directly and keeps no copy, so changes to that list show
 * after a notify call.
 */
package app.adapter;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EpgProgramme;
import catchup.ProgrammeViewHolder;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Programmes of one catch-up day; a click plays the archive (app.adapter.ItemClickListener kind 12).
public class CatchUpAdapter extends RecyclerView.Adapter<ProgrammeViewHolder> {
    public final List items;
    public final Object callback;

    public CatchUpAdapter(ArrayList items, Object callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ProgrammeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgrammeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgrammeViewHolder holder, int position) {
        EpgProgramme p = (EpgProgramme) items.get(position);
        String title;
        try {
            // Titles are first read as Base64 and decoded with the platform default charset. If
            // decoding throws, the catch shows the stored title unchanged.
            title = new String(Base64.decode(p.title, Base64.DEFAULT));
        } catch (Exception e) {
            title = p.title;
        }
        // Two spaces separate the fields. For example, start "20:00" and title "News" give "20:00
        // News".
        holder.text.setText(p.start + "  " + title);
        holder.itemView.setOnClickListener(new ItemClickListener(this, 12, holder));
    }
}
