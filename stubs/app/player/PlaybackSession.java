// Stand-in for a media3 session object bound to the Application.
package app.player;

import android.app.Application;

public class PlaybackSession {
    public final Application application;

    public PlaybackSession(Application application) {
        this.application = application;
    }
}
