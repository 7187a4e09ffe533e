package series;

import com.awkng.player.activity.DetailsSeriesActivity;

// Callback of DetailsSeriesActivity's episode and season lists: the screen they act on.
public class SeriesCallback {
    public final DetailsSeriesActivity activity;

    public SeriesCallback(DetailsSeriesActivity activity) {
        this.activity = activity;
    }
}
