// Stand-in for media3-ui PlayerControlView TrackInformation (a track group info, b track index, c track name).
package app.ui;

public class w_2 {
    public final Group a;
    public final int b;
    public final String c;

    public w_2(Group a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // Stand-in for media3 Tracks.Group; E.F is the track type.
    public static class Group {
        public final TrackGroup E;

        public Group(int type) {
            this.E = new TrackGroup(type);
        }
    }

    public static class TrackGroup {
        public final int F;

        public TrackGroup(int type) {
            this.F = type;
        }
    }
}
