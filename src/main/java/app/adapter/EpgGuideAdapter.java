/*
 * Builds one text row per ChannelItem: the channel, start and end times formatted by
 * ViewUtils.formatTime with the adapter's pattern, and the decoded title. The rows get no click
 * listener, so this list only displays data.
 */
package app.adapter;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChannelItem;
import app.utils.ViewUtils;

import com.awkng.player.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

// Rows of a category's programme guide (EPGOne/EPGTwo): "channel  start - end  title" (title Base64 as served).
public class EpgGuideAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final List items;
    /**
     * Every row uses this same pattern for both its start and end times.
     */
    public final String timePattern;

    public EpgGuideAdapter(List items, String timePattern) {
        this.items = items;
        this.timePattern = timePattern;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        ChannelItem p = (ChannelItem) items.get(position);
        String title;
        try {
            // Decodes explicitly as UTF-8. Only IllegalArgumentException, which is thrown for
            // malformed Base64, falls back to the raw title; any other exception propagates.
            title = new String(Base64.decode(p.title, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            title = p.title;
        }
        // If formatTime yields "20:00" and "21:00" for channel "BBC" and the title "News", the row
        // reads "BBC  20:00 - 21:00  News".
        holder.text.setText(p.channel + "  " + ViewUtils.formatTime(p.start, timePattern) + " - "
                + ViewUtils.formatTime(p.end, timePattern) + "  " + title);
    }
}
