/*
 * Kotlin function object of one argument, shared through INSTANCE, that SetActionContacts hands to
 * ResultMapper.mapResult so a Throwable can become a SetActionContacts.Failure.
 */
package app.settings2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Constructor reference that wraps a throwable into a failure result.
final class ActionContactsFailureMapper extends FunctionReferenceImpl implements Function1 {
   public static final ActionContactsFailureMapper INSTANCE = new ActionContactsFailureMapper();


   ActionContactsFailureMapper() {
      super(1, SetActionContacts.Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      // The argument is cast to Throwable, so passing any other type throws ClassCastException
      // before a Failure is built.
      return wrapError((Throwable) o);
   }

   public final SetActionContacts.Failure wrapError(Throwable p1) {
      return new SetActionContacts.Failure(p1);
   }
}
