/*
 * Maps a Throwable to a SetScreenShotFolderAction.SetScreenShotFolderError. The action hands this
 * shared Instance to ResultStreams as its error mapper.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class SetScreenShotFolderErrorMapper extends FunctionReferenceImpl implements Function1 {
  public static final SetScreenShotFolderErrorMapper Instance = new SetScreenShotFolderErrorMapper();
  SetScreenShotFolderErrorMapper() {
    // Arity 1, the name "<init>" and the Throwable signature describe this object as a reference
    // to the SetScreenShotFolderError constructor.
    super(1, SetScreenShotFolderAction.SetScreenShotFolderError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object invoke(Object throwable) {
    return new SetScreenShotFolderAction.SetScreenShotFolderError((Throwable) throwable);
  }
}
