package app.concurrent;

import io.realm.r0_2;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the Future and the pool it was submitted to.
 */
public final class CancellableTask implements r0_2 {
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
}
