package app.tasks;

import org.welvitra.recentappswitcher.async.AdvancedAsyncTask;

/**
 * A task whose work runs in the background and whose result or error comes back on the main
 * thread.
 */
public abstract class BackgroundTask<INPUT, PROGRESS, OUTPUT> extends AdvancedAsyncTask<INPUT, PROGRESS, OUTPUT> {

    protected void onSuccess(OUTPUT output) {
    }

    protected abstract void onError(Exception e);

    @Override
    protected void onPostExecute(OUTPUT output) {
        onSuccess(output);
    }

    @Override
    protected void onBackgroundError(Exception e) {
        onError(e);
    }
}
