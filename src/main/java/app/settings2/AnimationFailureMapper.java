/*
 * Kotlin function object of one argument, shared through INSTANCE, that UseAnimation hands to
 * ResultMapper.mapResult so a Throwable can become a SettingResults.ErrorResult.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Constructor reference that wraps a throwable into an error result.
final class AnimationFailureMapper extends FunctionReferenceImpl implements Function1 {
   public static final AnimationFailureMapper INSTANCE = new AnimationFailureMapper();


   AnimationFailureMapper() {
      super(1, SettingResults.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      // The argument is cast to Throwable, so any other type throws ClassCastException before an
      // error result is built.
      return wrapError((Throwable) o);
   }

   public final SettingResults.ErrorResult wrapError(Throwable p1) {
      return new SettingResults.ErrorResult(p1);
   }
}
