package app.constants;

import java.util.ArrayList;

/* Static state shared between screens: the channel list and position handed to the live player,
 * the episode list of the episode player, the home banner slides and the server blacklist. The int
 * markers are only read into unused locals by the callers. */
public final class AppConstants {
    public static int MODE = 0;
    public static int CODE = 0;
    public static int INIT_MARKER = 0;
    public static int LOGIN_TYPE = 0;
    public static int POSITION_NO_OVERLAY = 0;

    // Live channels (app.model.LiveItem) and the index PlayerLiveActivity starts at.
    public static ArrayList liveItems = new ArrayList();
    public static int selectedPosition = 0;
    // Episodes (model.Episode) of the series being played and the current index.
    public static ArrayList episodes = new ArrayList();
    public static int currentEpisode = 0;
    // Banner items of MovieUIActivity's slideshow and the one shown.
    public static ArrayList slideItems = new ArrayList();
    public static int slideIndex = 0;
    // Servers (app.model.ServerItem, field url) that sign-in refuses.
    public static ArrayList blacklist = new ArrayList();

    private AppConstants() {
    }
}
