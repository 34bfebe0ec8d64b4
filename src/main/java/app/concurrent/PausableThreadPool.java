/*
 * Extends the standard thread pool with a bounded queue of 100 tasks, core-count sizing and a
 * pause gate. Each worker checks the gate in beforeExecute before it runs a task. The paused flag
 * and its lock and condition are shared by every worker of one pool instance. Pools come only from
 * the two factories, because the constructor is private. submitPriority wraps work so that it runs
 * at background thread priority.
 */
package app.concurrent;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPool extends ThreadPoolExecutor {

    /**
     * Computed once when the class loads, so every CPU-bound pool gets the same size.
     */
    private static final int poolSize = computePoolSize();
    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumeCondition = pauseLock.newCondition();

    private PausableThreadPool(int corePoolSize, int maximumPoolSize) {
        super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(100));
    }

    // Counts CPU cores from sysfs, falling back to the runtime's processor count.
    private static int computePoolSize() {
        int n = countMatchingFiles("/sys/devices/system/cpu/", "cpu[0-9]+");
        if (n <= 0) n = Runtime.getRuntime().availableProcessors();
        // Gives two threads per core plus one, for example 4 cores give 9 threads. When no core
        // count is found, the pool gets a single thread.
        return n > 0 ? 1 + (n * 2) : 1;
    }

    private static int countMatchingFiles(String dirPath, final String fileNamePattern) {
        final Pattern ptr = Pattern.compile(fileNamePattern);
        int count = 0;
        try {
            File[] matchingFiles = new File(dirPath).listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return ptr.matcher(file.getName()).matches();
                }
            });
            // listFiles returns null when the directory is missing or unreadable, and this leaves
            // the count at 0 so the caller falls back.
            if (matchingFiles != null) count = matchingFiles.length;
        } catch (SecurityException _e) {
        }
        return count;
    }

    public static PausableThreadPool newCpuBoundPool() {
        return new PausableThreadPool(poolSize, poolSize);
    }

    public static PausableThreadPool newSinglePool() {
        return new PausableThreadPool(1, 1);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        pauseLock.lock();
        try {
            while (paused) resumeCondition.await();
        } catch (InterruptedException _e) {
            // Restores the interrupt flag that await cleared, so the task that is about to run can
            // still see the interrupt.
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    public Future submitPriority(Runnable runnable) {
        return super.submit(new PriorityRunnable(runnable));
    }

}
