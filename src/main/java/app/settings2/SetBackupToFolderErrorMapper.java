/*
 * Exposes SetBackupToFolderFailure's Throwable constructor as a one-argument Kotlin function,
 * which SetBackupToFolder.execute passes along to turn errors into failures.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class SetBackupToFolderErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final SetBackupToFolderErrorMapper instance = new SetBackupToFolderErrorMapper();

    SetBackupToFolderErrorMapper() {
        super(1, SetBackupToFolder.SetBackupToFolderFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetBackupToFolder.SetBackupToFolderFailure create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SetBackupToFolder.SetBackupToFolderFailure(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument throws at this cast; a null argument is rejected inside create.
        return create((Throwable) obj);
    }
}
