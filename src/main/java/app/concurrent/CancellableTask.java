package app.concurrent;

import io.realm.RealmAsyncTask;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the Future and the pool it was submitted to.
 */
public final class CancellableTask implements RealmAsyncTask {
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without locking.
     */
    private volatile boolean cancelled = false;
    private final Future future;
    private final ThreadPoolExecutor executor;
    public CancellableTask(Future future, ThreadPoolExecutor executor) {
        this.future = future;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        if (isCancelled()) return;
        // Interrupts the task if it runs; a task still queued is also taken off the pool's queue.
        future.cancel(true);
        cancelled = true;
        executor.getQueue().remove(future);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
