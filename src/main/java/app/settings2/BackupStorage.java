package app.settings2;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;
import source.PermissionSource;

/**
 * Asks for the storage permission before a backup; it completes once the answer comes, whatever it
 * is, as the Kotlin copy's BackupStorage does.
 */
public final class BackupStorage extends Realm {
    private final PermissionSource permissionHelper;

    public BackupStorage(PermissionSource permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public Observable execute() {
        Completable work = permissionHelper.observe().take(1).ignoreElements();
        return CompletableResults.toResults(work, Success.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Success extends CompletionResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
