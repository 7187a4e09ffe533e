// Stand-in for WorkManager's SettableFuture (a future completed by set/fail/cancel).
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.ObservableFuture;

public class SettableResultFuture implements ObservableFuture {
    private static final Object UNSET = new Object();

    private static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }

    // the outcome: a result, a CancelledState, or a failure; UNSET until done
    public volatile Object value = UNSET;
    private final ArrayList<Runnable[]> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();

    public boolean set(Object result) {
        return complete0(result);
    }

    public boolean complete(Object result) {
        return complete0(result);
    }

    public boolean fail(Throwable error) {
        return complete0(new Failure(error));
    }

    private boolean complete0(Object v) {
        ArrayList<Runnable[]> ls;
        ArrayList<Executor> es;
        synchronized (this) {
            if (value != UNSET) return false;
            value = v;
            notifyAll();
            ls = new ArrayList<>(listeners);
            es = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        for (int i = 0; i < ls.size(); i++) es.get(i).execute(ls.get(i)[0]);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == UNSET) {
                listeners.add(new Runnable[]{listener});
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete0(new CancelledState(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != UNSET;
    }

    @Override
    public synchronized Object get() throws InterruptedException {
        while (value == UNSET) wait();
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == UNSET) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() {
        Object v = value;
        if (v instanceof CancelledState) throw new java.util.concurrent.CancellationException();
        // A failure comes out as a RuntimeException here, while a Future's get throws
        // ExecutionException with the failure as its cause.
        if (v instanceof Failure) throw new RuntimeException(((Failure) v).error);
        return v;
    }
}
