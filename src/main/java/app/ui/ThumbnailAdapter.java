/*
 * Serves two list modes, fixed by the constructor used. Mode 0 shows an array of labels with a
 * check mark on the index held in value, and clicks go to ItemClickListener type 0. Mode 1 shows
 * square image thumbnails from a list, with value as the side length in pixels, and loads each
 * image through Picasso.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * items, values, value and host change meaning with type. In mode 0 they are String[] labels,
     * float[] values, the selected index and the z_2 owner. In mode 1 they are an ArrayList, a
     * click handler, the cell size and a Boolean large-screen flag.
     */
    public final int type;
    public final Object items;
    public final Object values;
    /**
     * The mode 0 constructor never sets this field, so the selection starts at index 0 until it is
     * assigned.
     */
    public int value;
    public final Object host;

    public ThumbnailAdapter(z_2 owner, String[] labels, float[] speeds) {
        super();
        this.type = 0;
        this.host = owner;
        this.items = labels;
        this.values = speeds;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0: {
                return ((String[]) this.items).length;
            }
            default: {
                return ((ArrayList) this.items).size();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.type) {
            case 1: {
                // Mode 1 reports the position as its item id; mode 0 keeps the
                // RecyclerView.Adapter default.
                return position;
            }
            default: {
                return super.getItemId(position);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                final OptionHolder optionHolder = (OptionHolder) holder;
                final String[] strArray = (String[]) this.items;
                // The bounds check keeps a position past the array from throwing, and the
                // selection state below is still applied.
                if (position < strArray.length) {
                    optionHolder.textView.setText(strArray[position]);
                }
                if (position == this.value) {
                    optionHolder.itemView.setSelected(true);
                    optionHolder.checkView.setVisibility(0);
                } else {
                    optionHolder.itemView.setSelected(false);
                    // 4 is INVISIBLE, so unselected rows keep the marker's space and their labels
                    // stay aligned.
                    optionHolder.checkView.setVisibility(4);
                }
                optionHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            }
            default: {
                app.adapter.ThumbnailViewHolder viewHandler = (app.adapter.ThumbnailViewHolder) holder;
                Boolean largeScreen = (Boolean) this.host;
                List itemList = (ArrayList) this.items;
                viewHandler.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHandler.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(this.value, this.value));
                viewHandler.container.setLayoutParams(new RelativeLayout.LayoutParams(this.value, this.value));
                try {
                    // An empty imageUrl is swapped for the text "null" before loading. Any
                    // exception while building the request is printed, and the view is left as it
                    // was.
                    com.squareup.picasso.RequestCreator requestCreator = app.ui.Images.picasso(viewHandler.thumbnail.getContext()).load(((app.model.ListItem) itemList.get(position)).imageUrl.isEmpty() ? "null" : ((app.model.ListItem) itemList.get(position)).imageUrl);
                    // Large screens decode at the cell size; all others decode at 300 by 300.
                    // Example: with value 160, a large screen requests 160x160 and a small one
                    // 300x300, while the view stays 160 square either way.
                    int width = Boolean.TRUE.equals(largeScreen) ? this.value : 300;
                    int height = !Boolean.TRUE.equals(largeScreen) ? 300 : this.value;
                    requestCreator.resize(width, height);
                    requestCreator.centerCrop();
                    requestCreator.noFade();
                    requestCreator.placeholder(2131099686);
                    requestCreator.into(viewHandler.thumbnail, null);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                viewHandler.container.setOnClickListener(new app.adapter.ItemClickListener(this, 6, viewHandler));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0: {
                return new OptionHolder(LayoutInflater.from(((z_2) this.host).getContext()).inflate(2131558526, viewGroup, false));
            }
        }
        // Every type other than 0 falls through the switch to this thumbnail holder.
        return new app.adapter.ThumbnailViewHolder(layout.Inflater.inflate(viewGroup, 2131558622, viewGroup, false));
    }

    public ThumbnailAdapter(Context context, ArrayList arrayList, app.callback.ActivityCallback clickHandler) {
        super();
        this.type = 1;
        this.items = arrayList;
        this.values = clickHandler;
        // A large screen asks getItemSize for 8 columns and any other screen for 6; the result
        // becomes the square cell side used during binding.
        int columns = app.utils.ViewUtils.isLargeScreen(context) ? 8 : 6;
        this.value = app.utils.ViewUtils.getItemSize(context, columns);
        this.host = app.utils.ViewUtils.isLargeScreen(context);
    }
}
