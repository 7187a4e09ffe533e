package helper;

import com.awkng.player.activity.DetailsSeriesActivity;

// Shows a text as the series details screen's title.
public final class TitleAction {
    public final DetailsSeriesActivity activity;

    public TitleAction(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    public void run(String text) {
        activity.setTitle(text);
    }
}
