/*
 * Adds a one-shot initialization guard to BasePlayer: the constructor increments the state's h0
 * counter, initialize() may succeed only once, and ensureInitialized() throws until it has.
 */
package player.core;

import C4.r0_2;

public abstract class InitializingPlayer extends BasePlayer {

    public boolean initialized;

    public InitializingPlayer(r0_2 playerState) {
        super(playerState);
        ++playerState.h0;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // When onInitialize returns true, neither j0 nor the flag changes, so initialize may be
        // called again.
        if (!onInitialize()) {
            ((r0_2) state).j0.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
