// Stand-in for media3-common TrackSelectionOverride.
package l0;

public class k0_2 {
    public final j0_2 group;
    public final java.util.List trackIndices;

    /**
     * Keeps the list as passed, unchecked; media3 copies it and throws IndexOutOfBoundsException
     * for indices outside the group.
     */
    public k0_2(j0_2 group, java.util.List trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
