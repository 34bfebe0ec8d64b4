package org.welvitra.recentappswitcher.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared by every AdvancedAsyncTask: the pool that runs doInBackground and the main-thread
 * handler that the callbacks are posted to.
 */
public final class AsyncWorker {
    private static final AsyncWorker instance = new AsyncWorker();
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AsyncWorker getInstance() {
        return instance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public Handler getHandler() {
        return handler;
    }
}
