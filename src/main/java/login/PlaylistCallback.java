package login;

import java.util.ArrayList;

/* Callback of the playlist loaders: onStart() before the download, onPlaylistResult with status
 * ("1" = loaded), a message and the parsed entries. */
public interface PlaylistCallback {
    void onStart();

    void onPlaylistResult(String status, String message, ArrayList list);
}
