// Stand-in for a media3 playlist/timeline value handed to a player controller.
package app.media;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    public final List items = new ArrayList();
    public boolean configured;
}
