// Stand-in for a media3-ffmpeg class (r0 = reset requested).
package androidx.media3.decoder.ffmpeg;

public class c_2 {
    public boolean r0;
}
