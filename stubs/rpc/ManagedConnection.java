// Stand-in for gRPC's ManagedChannelImpl (idle mode parts).
package rpc;

import java.util.Collections;
import java.util.IdentityHashMap;

import rpcapi.CallStatus;
import rpcapi.ChannelState;

public class ManagedConnection {
    public static final CallStatus SHUTDOWN_STATUS = CallStatus.CLOSED.withDescription("Channel shutdown invoked");

    public static class Logger {
        public void log(int level, String message) {
            android.util.Log.println(level, "ManagedChannel", message);
        }
    }

    public static class StateTracker {
        public ChannelState state = ChannelState.IDLE;

        public void setState(ChannelState state) {
            this.state = state;
        }
    }

    public static class InUseTracker {
        public Object activeObjects = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    public static class SyncContext {
        public Thread owner;

        /**
         * A null owner lets any thread pass, unlike gRPC, which throws unless called from the
         * draining thread.
         */
        public void checkInContext() {
            if (owner != null && owner != Thread.currentThread()) {
                throw new IllegalStateException("Not called from the SynchronizationContext");
            }
        }
    }

    public static class Resolver {
        public int refreshCount;

        public void refresh() {
            refreshCount++;
        }
    }

    public Object balancerHelper;
    public QueuedTransport delayedTransport = new QueuedTransport();
    public Logger logger = new Logger();
    public StateTracker stateTracker = new StateTracker();
    public Object pendingCalls = new Object();
    public InUseTracker inUseTracker = new InUseTracker();
    public SyncContext syncContext = new SyncContext();
    public boolean resolverStarted;
    public Resolver resolver = new Resolver();
    public boolean idle;

    /**
     * Does not start the resolver, unlike gRPC's exitIdleMode, so resolverStarted stays false.
     */
    public void exitIdle() {
        idle = false;
        if (balancerHelper == null) balancerHelper = new Object();
    }

    public void shutdownResolver(boolean enterIdle) {
        resolverStarted = false;
        if (enterIdle) {
            idle = true;
            balancerHelper = null;
        }
    }
}
