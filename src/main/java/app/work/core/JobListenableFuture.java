/*
 * Presents a CoroutineJob as an ObservableFuture. The constructor creates a SettableResultFuture
 * and registers a CompletionCallback on the job. Listeners, cancel, get and isDone all go straight
 * to that settable future; isCancelled instead inspects its stored value.
 */
package app.work.core;

import async.CoroutineJob;
import concurrent.ObservableFuture;
import futures.CancelledState;
import futures.SettableResultFuture;
import handlers.CompletionCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class JobListenableFuture implements ObservableFuture {

    public final SettableResultFuture future;

    public JobListenableFuture(CoroutineJob job) {
        SettableResultFuture future = new SettableResultFuture();
        this.future = future;
        // The field is assigned before the handler is registered with this, so the handler never
        // meets an unset future.
        job.addCompletionHandler(false, true, new CompletionCallback(2, this));
    }

    @Override // ObservableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException {
        return this.future.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // Cancellation is read from the stored value being a CancelledState rather than by calling
        // the future's own isCancelled.
        return this.future.value instanceof CancelledState;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
