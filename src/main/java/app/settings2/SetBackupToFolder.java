package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionFailure;
import app.state.ActionSuccess;
import app.state.Realm;
import g8.b_2;
import g8.j_2;
import w9.k_2;

/**
 * Action that stores a directory string. Equality compares both the handle and the directory.
 */
public final class SetBackupToFolder extends Realm {
    public static final class SetBackupToFolderSuccess extends ActionSuccess {
        public static final SetBackupToFolderSuccess instance = new SetBackupToFolderSuccess();

        private SetBackupToFolderSuccess() {
        }
    }

    public static final class SetBackupToFolderFailure extends ActionFailure {
        public SetBackupToFolderFailure(java.lang.Throwable error) {
            // super(error) must be the first statement, so the check runs after the base class has
            // error.
            super(error);
            k_2.f(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    private final String directory;

    public SetBackupToFolder(SharedPreferences sharedPreferences, String directory) {
        super();
        k_2.f(directory, "directory");
        this.sharedPreferences = sharedPreferences;
        // directory must be non-null: hashCode calls directory.hashCode() with no null guard.
        this.directory = directory;
    }

    private static final void saveBackupFolder(SetBackupToFolder self) {
        k_2.f(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        k_2.c(sharedPreferences);
        // The string is stored as given, and an empty string is stored like any other.
        sharedPreferences.edit().putString("backup_to_folder", self.directory).apply();
    }

    @Override // app.state.Realm
    public j_2 execute() {
        SetBackupToFolder self = this;
        return CompletableResults.toResultStream(b_2.b(() -> saveBackupFolder(self)), SetBackupToFolderSuccess.instance, SetBackupToFolderErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBackupToFolder)) {
            return false;
        }

        if(!k_2.a(this.sharedPreferences, ((SetBackupToFolder) obj).sharedPreferences)) {
            return false;
        }

        if(!k_2.a(this.directory, ((SetBackupToFolder) obj).directory)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Unlike the handle, directory gets no null branch, so a null here would throw.
        return (result * 31) + this.directory.hashCode();
    }

    public String toString() {
        return "SetBackupTotFolder(sharedPreferences=" + this.sharedPreferences + ", directory=" + this.directory + ")";
    }
}
