// Stand-in for media3-session's playback parameters parcel.
package media;

public class MediaParams {
}
