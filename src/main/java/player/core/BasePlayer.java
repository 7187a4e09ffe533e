/*
 * Holds a single `state` object whose class depends on the constructor and `type`: a holder of
 * components (`r0_2`), an engine cast to `t0.Z_2` for delegation, an `l0.h0_2` window, a buffer
 * pool or an identity set. Navigation methods read the timeline from W(), the index from K(),
 * repeat mode from h0() and shuffle from b0(), and end in a call to the abstract A0. Z, p and y
 * branch on `type`: case 5 uses this class's own list and seek methods, and other types delegate
 * to the engine. Every cast of `state` is unchecked, so calling a method whose cast does not match
 * the stored object throws ClassCastException.
 */
package player.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.ads.zd;

import C4.E0_2;
import C4.O_2;
import C4.R1_2;
import C4.Z_2;
import C4.a0_2;
import C4.m0_2;
import C4.r0_2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class BasePlayer implements E0_2, Z2.q_2, l0.Z_2 {

    /**
     * Chooses which object the int constructor builds and which branch Z, p and y take; it is 0
     * when built from an `r0_2`.
     */
    public final int type;
    public final Object state;

    /**
     * Rejects a null state. Type is fixed at 0, so Z, p and y take their delegating branch.
     */
    public BasePlayer(r0_2 playerState) {
        type = 0;
        Objects.requireNonNull(playerState, "null reference");
        this.state = playerState;
    }

    public BasePlayer(int type) {
        this.type = type;
        // Type 3 gives the pool that x0 caps at 20, type 5 gives the window that timeline.n fills,
        // and type 7 gives a set for F0 that matches members by reference rather than equals. Any
        // other type gets an `a0_2` built from 15 and this.
        switch (type) {
            case 3:
                state = new ArrayDeque<>(20);
                break;
            case 5:
                state = new l0.h0_2();
                break;
            case 7:
                state = Collections.newSetFromMap(new IdentityHashMap<>());
                break;
            default:
                state = new a0_2(15, this);
                break;
        }
    }

    public BasePlayer(int type, Object state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public boolean A() {
        l0.i0_2 timeline = W();
        if (timeline.q()) {
            return false;
        }
        int currentMediaItemIndex = K();
        int repeatMode = h0();
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        boolean shuffleModeEnabled = b0();
        return timeline.f(currentMediaItemIndex, repeatMode, shuffleModeEnabled) != -1;
    }

    @Override
    public boolean B() {
        // True only when Q() is 3, s() holds and T() is 0.
        return Q() == 3 && s() && T() == 0;
    }

    /**
     * Keeps the current index K(). The first argument goes into A0's second parameter, the slot
     * that g0, j0, k0 and n0 fill with 12, 11, 5 and 7.
     */
    public void B0(int mediaItemIndex, long positionMs) {
        A0(K(), mediaItemIndex, positionMs, false);
    }

    @Override
    public long C() {
        l0.i0_2 timeline = W();
        // Returns the sentinel -9223372036854775807 for an empty timeline; otherwise it converts
        // the window's Q field with h0.
        return timeline.q()
                ? -9223372036854775807L
                : o0.t_2.h0(timeline.n(K(), (l0.h0_2) state, 0L).Q);
    }

    public void C0(int mediaItemIndex) {
        int progressState = 10;
        long positionMs = -9223372036854775807L;
        boolean ignoreSeekLatency = false;
        ((t0.Z_2) state).A0(mediaItemIndex, progressState, positionMs, ignoreSeekLatency);
    }

    /**
     * Finds the preceding item with timeline.l, using the same mapping of repeat mode 1 to 0 as A
     * and N, and does nothing when none exists.
     */
    public void D0(int progressState) {
        l0.i0_2 timeline = W();
        if (timeline.q()) {
            return;
        }
        int currentMediaItemIndex = K();
        int repeatMode = h0();
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        boolean shuffleModeEnabled = b0();
        int offsetToCompensateShuffledQueueIndexAfterRemoving =
                timeline.l(currentMediaItemIndex, repeatMode, shuffleModeEnabled);
        if (offsetToCompensateShuffledQueueIndexAfterRemoving == -1) {
            return;
        }
        // When l returns the current index, A0 gets true as its last argument; a different index
        // gets false.
        if (offsetToCompensateShuffledQueueIndexAfterRemoving == K()) {
            A0(K(), progressState, -9223372036854775807L, true);
        } else {
            A0(offsetToCompensateShuffledQueueIndexAfterRemoving, progressState, -9223372036854775807L, false);
        }
    }

    public void E0(l0.e_2 media, boolean resetPosition) {
        ((t0.Z_2) state).E0(media, resetPosition);
    }

    /**
     * Calls u0 on the first registration and v0 when the last one is removed. For example, adding
     * to an empty set gives activeCount 0 and u0, removing the only member gives v0, and removing
     * an object that is not in the set returns early.
     */
    public void F0(Object o, boolean shouldRegister) {
        Set awareness = (Set) state;

        // The size is read before the set changes, so the checks below compare against the count
        // as it was before.
        int activeCount = awareness.size();

        boolean zero;

        if (!shouldRegister) {
            if (awareness.remove(o) && activeCount == 1) {
                zero = true;
            } else {
                return;
            }
        } else {
            awareness.add(o);
            if (activeCount != 0) {
                return;
            }
            zero = false;
        }

        if (!zero) {
            u0();
            return;
        }

        v0();
    }

    public o5.v_2 H0() {
        return zd.a.a((a0_2) state);
    }

    public Z_2 I0() {
        Z_2 component = ((r0_2) state).K;
        r0_2.f(component);
        return component;
    }

    @Override
    public void I() {
        // Seeks with code 4 at the current index and the sentinel position.
        A0(K(), 4, -9223372036854775807L, false);
    }

    public R1_2 J0() {
        R1_2 component = ((r0_2) state).O;
        r0_2.f(component);
        return component;
    }

    public void K0() {
        m0_2 component = ((r0_2) state).M;
        r0_2.e(component);
        component.K0();
    }

    @Override
    public boolean L(int command) {
        return q().b(command);
    }

    @Override
    public boolean N() {
        l0.i0_2 timeline = W();
        if (timeline.q()) {
            return false;
        }
        int currentMediaItemIndex = K();
        int repeatMode = h0();
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        boolean shuffleModeEnabled = b0();
        return timeline.l(currentMediaItemIndex, repeatMode, shuffleModeEnabled) != -1;
    }

    @Override
    public boolean S() {
        l0.i0_2 timeline = W();
        return !timeline.q()
                && timeline.n(K(), (l0.h0_2) state, 0L).L_2;
    }

    @Override
    public void U() {
        g(true);
    }

    @Override
    public Looper Y() {
        return ((t0.Z_2) state).Y();
    }

    @Override
    public void Z(l0.I_2 mediaItems) {
        // Type 5 wraps the item in a one-element list for m0; other types pass it straight to the
        // engine.
        switch (type) {
            case 5:
                m0(Collections.singletonList(mediaItems));
                break;
            default:
                ((t0.Z_2) state).Z(mediaItems);
        }
    }

    @Override
    public Context a() {
        return ((r0_2) state).D;
    }

    @Override
    public void a0() {
        g(false);
    }


    @Override
    public n4.a_2 d() {
        return ((r0_2) state).Q;
    }

    @Override
    public void f0() {
        // Does nothing for an empty timeline or when h() is true. If A() finds a following item,
        // it seeks there with code 9; otherwise it seeks the current item again with code 9 only
        // when both q0() and S() hold.
        if (W().q() || h()) {
            return;
        }
        if (A()) {
            l0.i0_2 timeline = W();
            if (!timeline.q()) {
                int currentMediaItemIndex = K();
                int repeatMode = h0();
                if (repeatMode == 1) {
                    repeatMode = 0;
                }
                boolean shuffleModeEnabled = b0();
                int offsetToCompensateShuffledQueueIndexAfterRemoving =
                        timeline.f(
                                currentMediaItemIndex,
                                repeatMode,
                                shuffleModeEnabled);
                 if (offsetToCompensateShuffledQueueIndexAfterRemoving != -1) {
                     // When f returns the current index, A0 gets true for its last argument.
                     if (offsetToCompensateShuffledQueueIndexAfterRemoving == K()) {
                         A0(K(), 9, -9223372036854775807L, true);
                     } else {
                         A0(offsetToCompensateShuffledQueueIndexAfterRemoving, 9, -9223372036854775807L, false);
                     }
                 }
            }
        } else if (q0() && S()) {
            A0(K(), 9, -9223372036854775807L, false);
        }
    }

    @Override
    public void g0() {
        long seekForwardIncrement = k();
        // Moves forward by k() and caps at V() unless V() is the sentinel, then floors at 0. For
        // example, o0 5000, k 15000 and V 12000 give min(20000, 12000), which is 12000, so the
        // call is B0(12, 12000).
        long position = this.o0() + seekForwardIncrement;
        long maxSeekToPrevious = V();
        B0(12, Math.max((maxSeekToPrevious != -9223372036854775807L ? Math.min(position, maxSeekToPrevious) : position), 0L));
    }

    @Override
    public H5.f_2 i() {
        return ((r0_2) state).I;
    }

    @Override
    public O_2 j() {
        O_2 component = ((r0_2) state).L;
        r0_2.e(component);
        return component;
    }

    @Override
    public void j0() {
        // Moves back by p0(). For example, o0 3000 and p0 5000 give -2000, which the max lifts to
        // 0.
        long positionMs = -p0() + o0();
        long maxSeekToPrevious = V();
        B0(11, Math.max((maxSeekToPrevious != -9223372036854775807L) ? Math.min(positionMs, maxSeekToPrevious) : positionMs, 0L));
    }

    @Override
    public void k0(long positionMs) {
        B0(5, positionMs);
    }

    @Override
    public m0_2 l() {
        m0_2 component = ((r0_2) state).M;
        r0_2.e(component);
        return component;
    }


    @Override
    public void n0() {
        // When q0() holds and t() is false, it goes back only if N() finds a preceding item.
        // Otherwise it goes back when o0() is at most x(): o0 2000 with x 3000 calls D0(7), while
        // o0 5000 restarts with B0(7, 0).
        if (W().q() || h())
            return;

        boolean hasPrevious = N();
        if (q0() && !t()) {
            if (hasPrevious) {
                D0(7);
            }
            return;
        }

        if (hasPrevious && o0() <= x()) {
            D0(7);
            return;
        }

        B0(7, 0);
    }

    @Override
    public void p(int mediaItemIndex, long positionMs) {
        // Type 5 seeks through A0 with code 10; other types delegate to the engine.
        switch (type) {
            case 5:
                A0(mediaItemIndex, 10, positionMs, false);
                break;
            default:
                ((t0.Z_2) state).p(mediaItemIndex, positionMs);
        }
    }

    @Override
    public boolean q0() {
        l0.i0_2 timeline = W();
        return !timeline.q()
                && timeline.n(K(), (l0.h0_2) state, 0L).b();
    }

    public void r0(List mediaSources) {
        ((t0.Z_2) state).L0(Integer.MAX_VALUE, mediaSources);
    }

    public void s0() {
        // Passes the range 0 to Integer.MAX_VALUE to e0.
        e0(0, Integer.MAX_VALUE);
    }

    @Override
    public boolean t() {
        l0.i0_2 timeline = W();
        return !timeline.q()
                && timeline.n(K(), (l0.h0_2) state, 0L).K;
    }

    public float t0() {
        return ((t0.Z_2) state).t0();
    }

    /**
     * Returns false after calling M0 and o1.
     */
    public boolean w0() {
        t0.Z_2 te = (t0.Z_2) state;
        te.M0();
        te.F.o1();
        return false;
    }

    @Override
    public Z2.p_2 v(Z2.v_2 parameters) {
        // Ignores `parameters` and wraps `state` with the code 2.
        return new Z2.c_2(2, (Z2.y_2) state);
    }

    public void x0(Object bufferToPool) {
        ArrayDeque pool = (ArrayDeque) state;
        // A buffer is kept only while fewer than 20 are pooled, so this method never grows the
        // pool past 20 and drops the extras.
        if (pool.size() < 20) {
            pool.offer(bufferToPool);
        }
    }

    @Override
    public void y(l0.I_2 mediaItem, long startPositionMs) {
        switch (type) {
            case 5:
                // Type 5 builds a one-item list starting at index 0.
                e(Collections.singletonList(mediaItem), 0, startPositionMs);
                break;
            default: ((t0.Z_2) state).y(mediaItem, startPositionMs);
        }
    }

    public void y0(int index) {
        ((t0.Z_2) state).e0(index, index + 1);
    }

    public void z0(int oldIndex, l0.I_2 mediaItem) {
        t0.Z_2 player = (t0.Z_2) state;
        // Replaces the one-item range at oldIndex with the new item.
        player.S0(oldIndex, oldIndex + 1, Collections.singletonList(mediaItem));
    }

    /**
     * F0 calls u0 when the first object registers and v0 when the last one leaves.
     */
    public abstract void u0();
    public abstract void v0();
    /**
     * The seek that every navigation method ends in; its second argument carries a code such as 4,
     * 7, 9, 11 or 12.
     */
    public abstract void A0(int mediaItemIndex, int progressState, long positionMs, boolean ignoreSeekLatency);
    public abstract void G0();

}
