package app.settings2;

import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetBackupToFolderErrorMapper extends j_2 implements l_2 {
    public static final SetBackupToFolderErrorMapper instance = new SetBackupToFolderErrorMapper();

    SetBackupToFolderErrorMapper() {
        // This must match the SetBackupToFolderFailure constructor taking one Throwable, the same
        // one create calls.
        super(1, SetBackupToFolder.SetBackupToFolderFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetBackupToFolder.SetBackupToFolderFailure create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new SetBackupToFolder.SetBackupToFolderFailure(p0);
    }

    @Override
    public Object c(Object obj) {
        // Throws ClassCastException when the argument is not a Throwable.
        return create((Throwable) obj);
    }
}
