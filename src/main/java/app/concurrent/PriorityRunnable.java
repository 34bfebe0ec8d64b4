/*
 * Wraps a task so that the thread running it drops to background priority before the task's own
 * code starts.
 */
package app.concurrent;

import android.os.Process;

public class PriorityRunnable implements Runnable {

    private final Runnable delegate;

    PriorityRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // This changes the priority of the pool thread itself, so the lower priority also stays in
        // force for later tasks on that thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        delegate.run();
    }
}
