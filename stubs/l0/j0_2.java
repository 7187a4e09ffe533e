// Stand-in for media3-common TrackGroup.
package l0;

public class j0_2 {
}
