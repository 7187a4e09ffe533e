// Stand-in for media3-session IMediaController callback.
package session;

import media.MediaPayload;

public interface ControllerCallback {
    void onPayload(int seq, MediaPayload payload);
}
