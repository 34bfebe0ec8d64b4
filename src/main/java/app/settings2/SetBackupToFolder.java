/*
 * Saves a directory string under the backup_to_folder preference key each time the returned work
 * is subscribed, and reports the outcome as a result stream. execute wraps saveBackupFolder in
 * Completable.fromAction and passes it to CompletableResults.toResultStream with
 * SetBackupToFolderSuccess.instance and SetBackupToFolderErrorMapper, which builds a
 * SetBackupToFolderFailure. The directory is required to be non-null when the object is built,
 * while a null store is only caught when the write runs. Instances are equal when both the store
 * reference and the directory string match.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionFailure;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetBackupToFolder extends Realm {
    public static final class SetBackupToFolderSuccess extends ActionSuccess {
        public static final SetBackupToFolderSuccess instance = new SetBackupToFolderSuccess();

        private SetBackupToFolderSuccess() {
        }
    }

    public static final class SetBackupToFolderFailure extends ActionFailure {
        public SetBackupToFolderFailure(java.lang.Throwable error) {
            super(error);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    private final String directory;

    public SetBackupToFolder(SharedPreferences sharedPreferences, String directory) {
        super();
        // Rejecting a null directory before any field is set means directory is never null
        // afterwards, so hashCode can call directory.hashCode without a guard; the store gets no
        // check here.
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.sharedPreferences = sharedPreferences;
        this.directory = directory;
    }

    private static final void saveBackupFolder(SetBackupToFolder self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store throws inside the deferred action, so the caller of execute sees it only as
        // an error in the stream.
        Intrinsics.checkNotNull(sharedPreferences);
        // The string is stored as given, without checking that it names an existing folder; an
        // empty string is stored too.
        sharedPreferences.edit().putString("backup_to_folder", self.directory).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetBackupToFolder self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveBackupFolder(self)), SetBackupToFolderSuccess.instance, SetBackupToFolderErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBackupToFolder)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.sharedPreferences, ((SetBackupToFolder) obj).sharedPreferences)) {
            return false;
        }

        // String content is compared rather than identity, so two separately built equal paths
        // still match.
        if(!Intrinsics.areEqual(this.directory, ((SetBackupToFolder) obj).directory)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: with a null store and directory "a", the hash is 0*31+97 = 97.
        return (result * 31) + this.directory.hashCode();
    }

    public String toString() {
        return "SetBackupTotFolder(sharedPreferences=" + this.sharedPreferences + ", directory=" + this.directory + ")";
    }
}
