package app.task;

import org.welvitra.recentappswitcher.async.AsyncWorker;

/**
 * Runs doInBackground on the app's worker threads, then hands its result to onSuccess, or its
 * failure to onError, on the main thread.
 */
public abstract class BackgroundTask {

    protected abstract Object doInBackground(Object param);

    protected void onSuccess(Object result) {
    }

    protected abstract void onError(Exception e);

    public void execute() {
        AsyncWorker worker = AsyncWorker.getInstance();
        worker.getExecutorService().execute(() -> {
            try {
                Object result = doInBackground(null);
                worker.getHandler().post(() -> onSuccess(result));
            } catch (Exception e) {
                worker.getHandler().post(() -> onError(e));
            }
        });
    }
}
