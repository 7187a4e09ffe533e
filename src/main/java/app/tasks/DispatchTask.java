/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, and casts the shared payload
 * to whatever type that kind expects. Kinds 0 to 23 and 24 to 28 are handled in two switches, and
 * every one of those cases ends by returning or throwing. Any other kind falls through to a final
 * block that treats the payload as a socket writer. That block flushes the writer's buffered
 * bytes, closes its sink and closes its socket. The jobs cover UI touches, worker completion,
 * service client lifecycle, RPC channel and stream steps, speed-test progress reporting and one
 * snowfall animation frame.
 */
package app.tasks;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import com.awkng.player.activity.NetworkSpeedActivity;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.ns;
import com.google.android.material.textfield.TextInputLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import app.callback.ActivityCallback;
import app.callback.ClientManager;
import app.callback.ClientSession;
import app.callback.NotificationTask;
import app.callback.TaskSource;
import app.work.core.WorkResult;

import ads.AdEventSource;
import api.ApiClient;
import bytes.DataBuffer;
import bytes.DataSink;
import compat.ValueHolder;
import config.FlakeParams;
import deferred.DeferredTask;
import drawable.ContainerDrawable;
import listeners.ListenerOwner;
import listeners.TaskListener;
import report.SpeedTestState;
import services.ChannelHolder;
import app.connection.ConnectionStatus;
import services.ServiceAvailability;
import services.ServiceUtil;
import snow.Flake;
import tracing.Tracer;
import transport.ErrorHandler;
import transport.SocketWriter;
import transport.StreamTask;
import listeners.SpeedUpdateTask;
import util.Checks;
import widgets.OverflowPresenter;
import widget.StateView;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Set;

import rpcapi.CallStatus;
import rpcapi.ChannelState;
import rpcapi.HeaderKey;

import rpc.CallRunner;
import rpc.ChannelLink;
import rpc.ChannelTask;
import rpc.IdleCallback;
import rpc.IdleTask;
import rpc.ManagedConnection;
import rpc.MessageReader;
import rpc.QueuedTransport;
import rpc.RetryStream;
import rpc.RetryTimer;
import rpc.StreamAttempt;
import rpc.StreamCloser;
import rpc.StreamListener;
import rpc.SubchannelTask;
import rpc.SubstreamTask;
import rpc.TransportHandle;

/**
 * A fixed pair of kind and payload: kind picks the branch in run and so fixes the runtime type
 * payload must have, and a mismatch fails with a ClassCastException.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The source argument is not stored; this constructor always yields kind 6.
     */
    public DispatchTask(TaskSource source, DeferredTask task) {
        this.kind = 6;
        this.payload = task;
    }

    @Override public void run() {
        switch (kind) {
            case 0: {
                final TextInputLayout textInputLayout = (TextInputLayout) payload;
                final View view = textInputLayout.F.endIconView;
                // After the click, jumpDrawablesToCurrentState skips any pending drawable
                // transition, so the icon shows its final state at once.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 1: {
                final Worker worker = (Worker) payload;
                // Any Throwable from doWork, Errors included, is routed to fail instead of
                // escaping the executor thread, and only one of complete or fail is called per
                // run.
                try {
                    final WorkResult result = worker.doWork();
                    worker.D.complete(result);
                } catch (Throwable t) {
                    worker.D.fail(t);
                }
                return;
            }
            case 2: {
                final NotificationTask notifTask = (NotificationTask) payload;
                final ServiceAvailability notifier = notifTask.availability;
                final Context context = notifTask.context;
                // getClass throws a NullPointerException here if the task carries no availability
                // object, before the shared flag is touched.
                notifier.getClass();
                // getAndSet lets only the caller that flips the flag from false go on; any later
                // run while the flag stays true returns at once without touching the notification
                // manager.
                if (ServiceUtil.notificationsCancelled.getAndSet(true)) {
                    return;
                }
                // A SecurityException from the system service is logged at debug level and
                // swallowed, so it never leaves run.
                try {
                    final NotificationManager nm =
                            (NotificationManager) context.getSystemService("notification");
                    if (nm != null) {
                        nm.cancel(10436);
                    }
                } catch (SecurityException e) {
                    Log.d("GooglePlayServicesUtil",
                            "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.",
                            e);
                }
                return;
            }
            case 3: {
                final ClientManager manager = (ClientManager) payload;
                manager.resume();
                return;
            }
            case 4: {
                final ValueHolder tag = (ValueHolder) payload;
                final ApiClient client = ((ClientManager) tag.value).client;
                // The reason is built from the client's runtime class name followed by the fixed
                // suffix, so the message names the concrete client type.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 5: {
                final ClientSession future = (ClientSession) payload;
                // Delivers a new status of code 4 to the session's result listener; nothing else
                // on the session changes here.
                future.resultListener.onResult(new ConnectionStatus(4));
                return;
            }
            case 6: {
                // no work is defined for this kind; running it fails
                throw null;
            }
            case 7: {
                // Wraps the payload in an unchecked exception, because run cannot declare checked
                // ones; the payload must be an Exception or the cast fails first.
                throw new RuntimeException((Exception) payload);
            }
            case 8: {
                final ContainerDrawable drawable = (ContainerDrawable) payload;
                // invalidateSelf after animate(true) schedules a redraw so the started animation
                // becomes visible.
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            }
            case 9: {
                final AdEventSource c = (AdEventSource) payload;
                // The info is built once, and the same object plus its a field go to every
                // listener in list order.
                final ns ad = (c).buildInfo();
                for (final TaskListener group : (ArrayList<TaskListener>) c.listeners) {
                    group.onEvent(ad.a, ad);
                }
                return;
            }
            case 10: {
                final StateView v = (StateView) payload;
                v.stateRunnable = null;
                v.drawableStateChanged();
                return;
            }
            case 11: {
                final SearchView$SearchAutoComplete v = (SearchView$SearchAutoComplete) payload;
                if (v.I) {
                    final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
                    imm.showSoftInput(v, 0);
                    v.I = false;
                }
                return;
            }
            case 12: {
                final Toolbar toolbar = (Toolbar) payload;
                // Either D or its W may be null; in that case no overflow menu is shown and the
                // task just returns.
                ActionMenuView mainMenuView = toolbar.D;
                if (mainMenuView != null) {
                    OverflowPresenter controller = mainMenuView.W;
                    if (controller != null) {
                        controller.showOverflowMenu();
                    }
                }
                return;
            }
            case 13: {
                StreamTask streamTask = (StreamTask) payload;
                // The outer catch sends any failure, including one from Tracer.start, to
                // streamTask.onFailure, so nothing propagates out of run.
                try {
                    Tracer.start();
                    try {
                        Tracer.impl.getClass();
                        MessageReader reader;
                        reader = streamTask.reader;
                        // Only an open reader gets its pending count raised by two and a deliver
                        // pass; a closed reader is left untouched.
                        if (!reader.isClosed()) {
                            reader.pendingDeliveries += 2;
                            reader.deliver();
                        }
                    } catch (final Throwable t0) {
                        // Mirrors a try-with-resources close: if the closing trace call also
                        // fails, its exception is attached as suppressed to the original, which is
                        // then rethrown.
                        try {
                            Tracer.impl.getClass();
                        } catch (final Throwable suppressed) {
                            t0.addSuppressed(suppressed);
                        }
                        throw t0;
                    }
                    Tracer.impl.getClass();
                } catch (final Throwable t) {
                    streamTask.onFailure(t);
                }
                return;
            }
            case 14: {
                final CallRunner config = (CallRunner) payload;
                config.call.start();
                return;
            }
            case 15: {
                final Vg vl = (Vg) payload;
                StreamListener listener = (StreamListener) vl.E;
                listener.onReady();
                return;
            }
            case 16: {
                ChannelTask task = (ChannelTask) payload;
                ChannelLink transportSet = (ChannelLink) task.target;
                // The active transport is read first, then both pending and active are cleared, so
                // the link holds no transport before the shutdown request is sent.
                TransportHandle transport = transportSet.activeTransport;
                transportSet.pendingTransport = null;
                transportSet.activeTransport = null;
                transport.shutdown(CallStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 17: {
                final ChannelHolder pix = (ChannelHolder) payload;
                ((ManagedConnection) pix.channel).exitIdle();
                return;
            }
            case 18: {
                final ManagedConnection m = (ManagedConnection) payload;
                // With no balancerHelper there is nothing to tear down, so the task returns
                // without changing state.
                if (m.balancerHelper == null) return;
                // The order is resolver shutdown, reprocess of the delayed transport with null, a
                // log line, and only then the IDLE state.
                m.shutdownResolver(true);
                final QueuedTransport t = m.delayedTransport;
                t.reprocess(null);
                m.logger.log(2, "Entering IDLE state");
                m.stateTracker.setState(ChannelState.IDLE);
                // leave idle again at once if anything is still in use
                Object[] candidates = {m.pendingCalls, t};
                // Checks pendingCalls first and then the delayed transport; the first match calls
                // exitIdle and stops the loop, so exitIdle runs at most once here.
                for (int count = 2, index = 0; index < count; ++index) {
                    final Object candidate = candidates[index];
                    if (((Set) m.inUseTracker.activeObjects).contains(candidate)) {
                        m.exitIdle();
                        break;
                    }
                }
                return;
            }
            case 19: {
                final ManagedConnection connection = ((IdleTask) payload).connection;
                // The context check runs before resolverStarted is read, and the resolver is
                // refreshed only if it was started.
                connection.syncContext.checkInContext();
                if (connection.resolverStarted) {
                    connection.resolver.refresh();
                }
                return;
            }
            case 20: {
                final IdleCallback a = (IdleCallback) payload;
                a.connection.exitIdle();
                return;
            }
            case 21: {
                final SubchannelTask subchannelTask = (SubchannelTask) payload;
                ChannelLink link = subchannelTask.subchannel;
                CallStatus status = ManagedConnection.SHUTDOWN_STATUS;
                // Instead of shutting down inline, this queues a ChannelTask of kind 15 carrying
                // SHUTDOWN_STATUS on the link's own executor, so the shutdown runs in that
                // executor's order.
                ChannelTask task = new ChannelTask(link, 15, status);
                link.executor.execute(task);
                return;
            }
            case 22: {
                final StreamCloser closer = (StreamCloser) payload;
                closer.stream.flush();
                return;
            }
            case 23: {
                final RetryStream stream = (RetryStream) payload;
                // A cancelled stream is never drained.
                if (!stream.cancelled) {
                    stream.drainer.drain();
                }
                return;
            }
        }

        switch (kind) {
            case 24: {
                final SubstreamTask substreamTask = (SubstreamTask) payload;
                RetryStream stream = (RetryStream) substreamTask.owner.stream;
                StreamAttempt attempt = substreamTask.substream;
                HeaderKey key = RetryStream.HEADER_KEY;
                // Commits the chosen substream attempt on the owning retry stream.
                stream.commit(attempt);
                return;
            }
            case 25: {
                final RetryTimer timer = (RetryTimer) payload;
                timer.fire();
                return;
            }
            case 26: {
                final TaskListener a = (TaskListener) payload;
                SpeedTestState state = ((ListenerOwner) a.owner).state;
                final ActivityCallback javaListener = (ActivityCallback) state.listener;
                // A null listener at either read ends in Checks.uninitializedProperty naming
                // javaListener.
                if (javaListener != null) {
                    final int value = state.progress;
                    // Converts bits per second to megabits, e.g. a rateBits of 2500000 gives 2.5;
                    // that value is formatted into the label and passed to the UI-thread update.
                    final double ds_sec = SpeedTestState.snapshot(state).rateBits.doubleValue() / 1E06;
                    final Activity c = (NetworkSpeedActivity) javaListener.target;
                    // speedLabel is set before the UI update is posted and copied into
                    // lastSpeedLabel afterwards, so both hold the same formatted text once this
                    // branch returns.
                    NetworkSpeedActivity.speedLabel = NetworkSpeedActivity.formatSpeed((float) ds_sec);
                    c.runOnUiThread(new SpeedUpdateTask(javaListener, ds_sec, 1));
                    NetworkSpeedActivity.lastSpeedLabel = NetworkSpeedActivity.speedLabel;
                    // The state and listener are read again from the owner rather than reused, and
                    // a fresh snapshot of that state is sent to the listener.
                    SpeedTestState state2 = ((ListenerOwner) a.owner).state;
                    final ActivityCallback javaListener2 = (ActivityCallback) state2.listener;
                    if (javaListener2 != null) {
                        javaListener2.onSpeedUpdate(SpeedTestState.snapshot(state2));
                        return;
                    }
                    Checks.uninitializedProperty("javaListener");
                    throw null;
                }
                Checks.uninitializedProperty("javaListener");
                throw null;
            }
            case 27: {
                final TaskListener listener = (TaskListener) payload;
                SpeedTestState state = ((ListenerOwner) listener.owner).state;
                // Reports only while progress is below limit, e.g. progress 3 with limit 10
                // reports, while progress 10 does nothing.
                if (state.progress < state.limit) {
                    if ((ActivityCallback) state.listener == null) {
                        Checks.uninitializedProperty("javaListener");
                        throw null;
                    }
                    // This first snapshot's result is not kept; only the snapshot taken from the
                    // re-read state reaches the listener.
                    SpeedTestState.snapshot(state);
                    SpeedTestState state2 = ((ListenerOwner) listener.owner).state;
                    final ActivityCallback javaListener = (ActivityCallback) state2.listener;
                    if (javaListener != null) {
                        javaListener.onSpeedUpdate(SpeedTestState.snapshot(state2));
                        return;
                    }
                    Checks.uninitializedProperty("javaListener");
                    throw null;
                }
                return;
            }
            case 28: {
                final SnowfallView snowfallView = (SnowfallView) payload;
                final Flake[] snowflakes = snowfallView.P;
                if (snowflakes != null) {
                    // i records whether any flake was active, so another frame is posted only
                    // while at least one flake still moves.
                    int i = 0;
                    for (Flake f : snowflakes) {
                        if (f.isActive()) {
                            f.x += f.speedX;
                            f.y += f.speedY;
                            final FlakeParams params = f.params;
                            // Past the bottom, a non-recycling flake is parked just below it
                            // (parentHeight 800 and size 10 give y 810) and marked outOfView. A
                            // recycling flake is reset with null if it was marked outOfView
                            // (clearing the mark), otherwise it is reset at -size above the top.
                            if (f.y > params.parentHeight) {
                                if (!f.recycling) {
                                    final double g = (double) params.parentHeight + f.size;
                                    f.y = g;
                                    f.outOfView = true;
                                } else {
                                    if (f.outOfView) {
                                        f.outOfView = false;
                                        f.reset(null);
                                    } else f.reset(-(double) f.size);
                                }
                            }
                            if (params.fadingEnabled) {
                                Paint paint = f.paint();
                                // Alpha fades linearly with depth: parentHeight 800, y 200 and
                                // alpha 255 give 600 / 800 * 255 = 191.25, which the int cast
                                // turns into 191.
                                final float alpha = (float) (params.parentHeight - f.y) / params.parentHeight * f.alpha;
                                paint.setAlpha((int) alpha);
                            }
                            i = 1;
                        }
                    }
                    if (i != 0) snowfallView.postInvalidateOnAnimation();
                }
                return;
            }
        }

        { // any other kind flushes and closes the socket writer
            final SocketWriter writer = (SocketWriter) payload;
            // Each stage catches its own IOException and reports it to errorHandler, so a failed
            // flush still lets the sink and the socket be closed.
            try {
                DataSink sink = writer.sink;
                if (sink != null) {
                    final DataBuffer buffer = writer.buffer;
                    final long size = buffer.size;
                    // Bytes are written only when a sink exists and the buffer holds something,
                    // e.g. a size of 0 skips the write.
                    if (size > 0L) sink.write(buffer, size);
                }
            } catch (final IOException ex) {
                writer.errorHandler.onException(ex);
            }
            DataBuffer pending = writer.buffer;
            final ErrorHandler handler = writer.errorHandler;
            try {
                final DataSink closingSink = writer.sink;
                if (closingSink != null) closingSink.close();
            } catch (final IOException ex2) {
                handler.onException(ex2);
            }

            try {
                final Socket socket = writer.socket;
                // A null socket ends the task once the sink has been closed.
                if (socket == null) return;
                socket.close();
            } catch (final IOException ex3) {
                handler.onException(ex3);
            }
        }
    }
}
