/*
 * Runs each submitted command synchronously on the calling thread, so execute returns only after
 * the command has finished.
 */
package app.work.core;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        command.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
