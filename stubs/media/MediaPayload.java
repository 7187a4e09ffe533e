// Stand-in for media3-session's controller payload parcel.
package media;

public class MediaPayload {
}
