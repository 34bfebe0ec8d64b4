/*
 * Maps a Throwable to a SetBackgroundNameItemAction.SetBackgroundNameItemError. The action hands
 * this shared Instance to ResultStreams as its error mapper.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class SetBackgroundNameItemErrorMapper extends FunctionReferenceImpl implements Function1 {
  public static final SetBackgroundNameItemErrorMapper Instance = new SetBackgroundNameItemErrorMapper();
  SetBackgroundNameItemErrorMapper() {
    // Arity 1, the name "<init>" and the Throwable signature describe this object as a reference
    // to the SetBackgroundNameItemError constructor.
    super(1, SetBackgroundNameItemAction.SetBackgroundNameItemError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object invoke(Object throwable) {
    return new SetBackgroundNameItemAction.SetBackgroundNameItemError((Throwable) throwable);
  }
}
