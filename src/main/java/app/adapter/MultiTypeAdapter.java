/*
 * Backs four kinds of list row with one RecyclerView adapter. Its viewType, fixed at construction,
 * picks the layout, holder, binding and click listener for every row: posters, seasons, player
 * options or local videos. The adapter keeps the caller's list and a host object, and the
 * listeners it attaches reach back through both. ItemClickListener casts host to ItemCallback for
 * posters and player options, and to ActivityActionHandler for local videos.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import com.awkng.player.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import layout.Inflater;
import app.model.LocalVideo;
import app.model.PlayerOption;
import app.model.PosterItem;
import app.model.SeasonInfo;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Chosen once per adapter: 0 posters, 1 seasons, 2 player options, and any other value local
     * videos.
     */
    public final int viewType;

    /**
     * The caller's list, stored as given; click handlers index into it, or into lists kept in the
     * same order, by position.
     */
    public final ArrayList items;
    /**
     * Never read by the adapter itself; only the click listeners cast and use it.
     */
    public final Object host;

    public MultiTypeAdapter(ArrayList itemList, Object adapterContext, int type) {
        super();
        this.viewType = type;
        this.items = itemList;
        this.host = adapterContext;
    }

    @Override
    public final int getItemCount() {
        // Every view type counts the same list, so the row count is items.size() in all cases.
        switch (viewType){
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Posters report their position as their id; other types fall back to RecyclerView's
        // default, which is NO_ID.
        switch (viewType){
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The layout depends only on the adapter's viewType; the per-row type argument is not
        // consulted.
        switch (viewType){
            case 0:
                View v0 = Inflater.inflate(viewGroup, 2131558606, viewGroup, false);
                return new PosterViewHolder(v0);
            case 1:
                View v1 = Inflater.inflate(viewGroup, 2131558619, viewGroup, false);
                // Season holders get their four views assigned here rather than in the holder's
                // constructor.
                SeasonViewHolder seasonHolder = new SeasonViewHolder(v1);
                seasonHolder.seasonTitle = v1.findViewById(R.id.txt_season);
                seasonHolder.airDate = v1.findViewById(R.id.txt_air_date);
                seasonHolder.episodes = v1.findViewById(R.id.txt_episodes);
                seasonHolder.mainLayout = v1.findViewById(R.id.lay_main);
                return seasonHolder;
            case 2:
                View v2 = Inflater.inflate(viewGroup, 2131558617, viewGroup, false);
                return new PlayerOptionViewHolder(v2);
            default:
                View v3 = Inflater.inflate(viewGroup, 2131558629, viewGroup, false);
                return new LocalVideoViewHolder(v3);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType){
            case 0:
                PosterViewHolder posterViewHolder = (PosterViewHolder) holder;

                String cat_title0 = ((PosterItem) items.get(position)).title;
                posterViewHolder.title.setText(cat_title0);

                // Each poster URL is a fixed image-host prefix followed by the item's posterPath;
                // the placeholder shows until the image loads, and the null callback means no
                // notice on success or failure.
                RequestCreator poster0 = app.ui.Images.picasso(posterViewHolder.itemView.getContext()).load("https://image.tmdb.org/t/p/w300" + ((PosterItem) items.get(position)).posterPath);
                poster0.placeholder(2131231142);
                poster0.into(posterViewHolder.poster, null);

                // A new listener is attached on every bind, replacing the previous one; kind 0
                // makes a click toast the poster's title.
                ItemClickListener clickListener0 = new ItemClickListener(this, 0, posterViewHolder);
                posterViewHolder.container.setOnClickListener(clickListener0);
                break;
            case 1:
                SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;

                seasonHolder.seasonTitle.setText(((SeasonInfo) items.get(position)).name);
                seasonHolder.airDate.setText(((SeasonInfo) items.get(position)).airDate);
                seasonHolder.episodes.setText(((SeasonInfo) items.get(position)).episodeCount);

                // Unlike the other row types, the season listener is given the position at bind
                // time.
                PositionClickListener clickListener1 = new PositionClickListener(this, position, seasonHolder, 1);
                seasonHolder.mainLayout.setOnClickListener(clickListener1);
                break;

            case 2:
                PlayerOptionViewHolder optionHolder = (PlayerOptionViewHolder) holder;

                String cat_title2 = ((PlayerOption) items.get(position)).title;
                optionHolder.title.setText(cat_title2);

                // The badge shows only when showBadge is exactly Boolean.TRUE; false and null both
                // hide it.
                int visible = Boolean.TRUE.equals(((PlayerOption) items.get(position)).showBadge) ? View.VISIBLE : View.GONE;
                optionHolder.badge.setVisibility(visible);
                // A failing icon is printed and skipped, so the row still binds with its title and
                // badge.
                try {
                    optionHolder.icon.setImageResource(((PlayerOption) items.get(position)).iconRes);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // Kind 9 sends the click to the player-picker branch, which opens the screen
                // matching the option's title.
                ItemClickListener clickListener2 = new ItemClickListener(this, 9, optionHolder);
                optionHolder.container.setOnClickListener(clickListener2);
                break;
            default:
                LocalVideoViewHolder videoHolder = (LocalVideoViewHolder) holder;

                LocalVideo video = (LocalVideo) items.get(position);
                // Shows paths relative to the shared storage root, so
                // /storage/emulated/0/Movies/a.mp4 becomes Movies/a.mp4; replace drops every
                // occurrence of that text, and paths without it are shown whole.
                if (video.path.contains("/storage/emulated/0/")) {
                    videoHolder.path.setText(video.path.replace("/storage/emulated/0/", ""));
                } else {
                    videoHolder.path.setText(video.path);
                }
                videoHolder.title.setText(video.title);

                // cycles 1..7 by position to pick a thumbnail colour
                int num = 1;
                // The loop runs position times, so num ends at position % 7 + 1: position 0 gives
                // 1, 6 gives 7, and 7 wraps back to 1.
                for (int step = 1; step < (position + 1); step++) {
                    num++;
                    if (num>7){
                        num = 1;
                    }
                }

                // num 1 uses the default colour, as would any value outside 2 to 7.
                switch (num){
                    case 2:
                        videoHolder.thumbnail.setImageResource(2131099709);
                        break;
                    case 3:
                        videoHolder.thumbnail.setImageResource(2131099710);
                        break;
                    case 4:
                        videoHolder.thumbnail.setImageResource(2131099711);
                        break;
                    case 5:
                        videoHolder.thumbnail.setImageResource(2131099712);
                        break;
                    case 6:
                        videoHolder.thumbnail.setImageResource(2131099713);
                        break;
                    case 7:
                        videoHolder.thumbnail.setImageResource(2131099714);
                        break;
                    default:
                        videoHolder.thumbnail.setImageResource(2131099708);
                        break;
                }

                // This constructor fixes kind 11, whose click opens the video in the local player.
                ItemClickListener videoClickListener = new ItemClickListener(this, video, videoHolder);
                videoHolder.container.setOnClickListener(videoClickListener);
                break;
        }
    }
}
