// Stand-in for media3-common TrackSelectionParameters.Builder (g addOverride, h setTrackTypeDisabled, b build).
package l0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n0_2 {
    public final List<k0_2> overrides = new ArrayList<>();
    public final Map<Integer, Boolean> disabled = new HashMap<>();

    /**
     * Appends, so two overrides for one group both stay; media3 keys overrides by group, and the
     * later one replaces the earlier.
     */
    public n0_2 g(k0_2 override) {
        overrides.add(override);
        return this;
    }

    /**
     * Stores false as an entry too; media3 keeps a set of disabled types and removes the type when
     * false is passed.
     */
    public n0_2 h(int trackType, boolean disabled) {
        this.disabled.put(trackType, disabled);
        return this;
    }

    public Params b() {
        return new Params(this);
    }

    // Stand-in for TrackSelectionParameters (b = buildUpon).
    public static class Params {
        public final n0_2 builder;

        /**
         * The parameters hold this builder itself, so later calls on the builder change parameters
         * already built; media3 builds an immutable snapshot.
         */
        public Params(n0_2 builder) {
            this.builder = builder;
        }

        public n0_2 b() {
            n0_2 copy = new n0_2();
            copy.overrides.addAll(builder.overrides);
            copy.disabled.putAll(builder.disabled);
            return copy;
        }
    }
}
