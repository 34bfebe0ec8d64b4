/*
 * Maps a Throwable to a SetBackgroundGridNameAction.SetBackgroundGridNameError. The action hands
 * this shared Instance to ResultStreams as its error mapper.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class SetBackgroundGridNameErrorMapper extends FunctionReferenceImpl implements Function1 {
  public static final SetBackgroundGridNameErrorMapper Instance = new SetBackgroundGridNameErrorMapper();
  SetBackgroundGridNameErrorMapper() {
    // Arity 1, the name "<init>" and the Throwable signature describe this object as a reference
    // to the SetBackgroundGridNameError constructor.
    super(1, SetBackgroundGridNameAction.SetBackgroundGridNameError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object invoke(Object throwable) {
    return new SetBackgroundGridNameAction.SetBackgroundGridNameError((Throwable) throwable);
  }
}
