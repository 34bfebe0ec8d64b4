/*
 * Maps a Throwable to a ToggleSettingAction.ErrorResult. ActivateEdgeSwipeToggle hands this shared
 * Instance to ResultStreams as its error mapper.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class ActivateEdgeSwipeErrorMapper extends FunctionReferenceImpl implements Function1 {
  public static final ActivateEdgeSwipeErrorMapper Instance = new ActivateEdgeSwipeErrorMapper();
  ActivateEdgeSwipeErrorMapper() {
    // Arity 1, the name "<init>" and the Throwable signature describe this object as a reference
    // to the ErrorResult constructor.
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object invoke(Object throwable) {
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
