// Stand-in for media3-session MediaUtils (M = setMediaItemsWithStartIndexAndPosition).
package aa;

import z1.q_2;

public final class b_2 {
    // The last items handed to a player, kept so the resumption step can be observed.
    public static q_2 lastItems;

    private b_2() {
    }

    public static void M(Object player, q_2 items) {
        lastItems = items;
    }
}
