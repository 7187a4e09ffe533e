package app.player;

import java.util.ArrayList;

/* Callback of the EPG loaders: onLoadStarted() before the request, onLoaded with the programmes (app.model.ChannelItem). */
public interface EpgLoadListener {
    void onLoadStarted();

    void onLoaded(ArrayList programmes);
}
