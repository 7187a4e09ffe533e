package app.ui;

import Q1.b0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for two lists. With type 0, value is the selected index and values holds one float
 * per label. With type 1, value is the square cell size and host holds the large-screen flag.
 * Every Object field is cast according to type.
 */
public final class ThumbnailAdapter extends Q1.C_2 {
    public final int type;
    public final Object items;
    public final Object values;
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
    public final int a() {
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
    public long b(int position) {
        switch (this.type) {
            case 1: {
                // Type 1 uses position as the stable id, so ids move to other items when the list
                // is inserted into or removed from.
                return position;
            }
            default: {
                return super.b(position);
            }
        }
    }

    @Override
    public final void f(b0_2 holder, int position) {
        switch (this.type) {
            case 0: {
                final OptionHolder optionHolder = (OptionHolder) holder;
                final String[] strArray = (String[]) this.items;
                // A position past the labels leaves the text as it was.
                if (position < strArray.length) {
                    optionHolder.textView.setText(strArray[position]);
                }
                // Only the row at value is marked. INVISIBLE (4) hides the check but keeps its
                // space, so row content does not shift.
                if (position == this.value) {
                    optionHolder.a.setSelected(true);
                    optionHolder.checkView.setVisibility(0);
                } else {
                    optionHolder.a.setSelected(false);
                    optionHolder.checkView.setVisibility(4);
                }
                // The listener reads value and values back from this adapter at click time.
                optionHolder.a.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            }
            default: {
                A2.ThumbnailViewHolder viewHandler = (A2.ThumbnailViewHolder) holder;
                Boolean largeScreen = (Boolean) this.host;
                List itemList = (ArrayList) this.items;
                viewHandler.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHandler.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(this.value, this.value));
                viewHandler.container.setLayoutParams(new RelativeLayout.LayoutParams(this.value, this.value));
                try {
                    // An empty imageUrl is passed on as the literal text "null".
                    i8.z_2 requestCreator = i8.u_2.d().e(((I2.VideoItem) itemList.get(position)).imageUrl.isEmpty() ? "null" : ((I2.VideoItem) itemList.get(position)).imageUrl);
                    // Large screens request the computed cell size. Others request a fixed 300 x
                    // 300.
                    int width = Boolean.TRUE.equals(largeScreen) ? this.value : 300;
                    int height = !Boolean.TRUE.equals(largeScreen) ? 300 : this.value;
                    requestCreator.b.a(width, height);
                    requestCreator.a();
                    requestCreator.c = true;
                    requestCreator.f(2131099686);
                    requestCreator.d(viewHandler.thumbnail, null);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                viewHandler.container.setOnClickListener(new A2.ItemClickListener(this, 6, viewHandler));
                return;
            }
        }
    }

    @Override
    public final b0_2 g(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0: {
                // host must be a z_2 for type 0.
                return new OptionHolder(LayoutInflater.from((Context) ((z_2) this.host).getContext()).inflate(2131558526, viewGroup, false));
            }
        }
        return new A2.ThumbnailViewHolder(J1.InflateUtils.inflate(viewGroup, 2131558622, viewGroup, false));
    }

    public ThumbnailAdapter(Context context, ArrayList arrayList, k1.ItemClickHandler clickHandler) {
        super();
        this.type = 1;
        this.items = arrayList;
        this.values = clickHandler;
        // Large screens use 8 columns and others 6. The resulting size sets both thumbnail and
        // container to a square.
        int columns = J2.ViewUtils.isLargeScreen((Context) context) ? 8 : 6;
        this.value = J2.ViewUtils.getItemSize((Context) context, columns);
        this.host = J2.ViewUtils.isLargeScreen((Context) context);
    }
}
