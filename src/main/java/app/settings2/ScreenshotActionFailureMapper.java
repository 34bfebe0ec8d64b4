/*
 * Kotlin function object of one argument, shared through INSTANCE, that SetScreenshotAction hands
 * to ResultMapper.mapResult so a Throwable can become a SetScreenshotAction.Failure.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Constructor reference that wraps a throwable into a failure result.
final class ScreenshotActionFailureMapper extends FunctionReferenceImpl implements Function1 {
   public static final ScreenshotActionFailureMapper INSTANCE = new ScreenshotActionFailureMapper();


   ScreenshotActionFailureMapper() {
      super(1, SetScreenshotAction.Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      // The argument is cast to Throwable, so passing any other type throws ClassCastException
      // before a Failure is built, whatever value is passed.
      return wrapError((Throwable) o);
   }

   public final SetScreenshotAction.Failure wrapError(Throwable p1) {
      return new SetScreenshotAction.Failure(p1);
   }
}
