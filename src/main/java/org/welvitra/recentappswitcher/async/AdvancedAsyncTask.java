/*
 * Runs doInBackground on AsyncWorker's executor and delivers pre-execute, progress, result and
 * error callbacks around it, with all but the first posted to AsyncWorker's handler. execute
 * stores the submitted Future, which both get methods read, so calling get before execute throws
 * TaskNotExecutedException. Cancellation is cooperative: cancel only sets a volatile flag that
 * background code polls through isCancelled.
 */
package org.welvitra.recentappswitcher.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// A more powerful alternative to AsyncTask
public abstract class AdvancedAsyncTask <INPUT, PROGRESS, OUTPUT> {

    private OnProgressListener<PROGRESS> onProgressListener;
    private OnCancelledListener onCancelledListener;
    private Future<OUTPUT> outputFuture;
    /**
     * Volatile so that a cancel made on one thread is seen by the background thread reading
     * isCancelled.
     */
    private volatile boolean cancelled = false;

    public AdvancedAsyncTask<INPUT, PROGRESS, OUTPUT> execute() {
        return execute(null);
    }

    public AdvancedAsyncTask<INPUT, PROGRESS, OUTPUT> execute(final INPUT input) {
        // onPreExecute runs synchronously on the thread that calls execute, before the work is
        // submitted.
        onPreExecute();
        outputFuture = AsyncWorker.getInstance().getExecutorService().submit((Callable<OUTPUT>) () -> {
            try {
                final OUTPUT output = doInBackground(input);
                AsyncWorker.getInstance().getHandler().post(() -> onPostExecute(output));
                return output;
            } catch (Exception e) {
                AsyncWorker.getInstance().getHandler().post(() -> onBackgroundError(e));
                throw e;
            }
        });
        return this;
    }

    public OUTPUT get() throws Exception {
        if(null != outputFuture) {
            return outputFuture.get();
        } else {
            throw new TaskNotExecutedException();
        }
    }

    public OUTPUT get(long timeout, TimeUnit timeUnit) throws Exception {
        if(null != outputFuture) {
            return outputFuture.get(timeout, timeUnit);
        } else {
            throw new TaskNotExecutedException();
        }
    }

    protected void publishProgress(final PROGRESS progress) {
        // Progress is posted, so onProgress and the listener run on the handler's thread in
        // posting order rather than on the worker.
        AsyncWorker.getInstance().getHandler().post(() -> {
            onProgress(progress);
            if(null != onProgressListener) {
                onProgressListener.onProgress(progress);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    protected boolean isCancelled() { return cancelled; }
    
    public void setOnProgressListener(OnProgressListener<PROGRESS> onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setOnCancelledListener(OnCancelledListener onCancelledListener) {
        this.onCancelledListener = onCancelledListener;
    }

    protected void onPreExecute() {
        // to be overridden
    }

    protected void onProgress(final PROGRESS progress) {
        // to be overridden
    }
    
    protected abstract OUTPUT doInBackground(final INPUT input) throws Exception;

    protected void onPostExecute(final OUTPUT output) {
        // to be overridden
    }

    /**
     * Posting means the cancelled listener, if one is set, is called later through the handler.
     */
    protected void onCancelled() {
        AsyncWorker.getInstance().getHandler().post(() -> {
            if (null != onCancelledListener) {
                onCancelledListener.onCancelled();
            }
        });
    }

    protected abstract void onBackgroundError(Exception e);

    public interface OnProgressListener<PROGRESS>  {
        void onProgress(final PROGRESS progress);
    }
    
    public interface OnCancelledListener {
        void onCancelled();
    }

}
