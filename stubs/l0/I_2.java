// Stand-in for media3's MediaItem.
package l0;

public class I_2 {
    public final String uri;

    public I_2(String uri) {
        this.uri = uri;
    }
}
