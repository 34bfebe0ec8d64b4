package app.settings2;

// Constructor reference that wraps a throwable into a failure result.
final class ActionContactsFailureMapper extends w9.j_2 implements v9.l_2 {
   public static final ActionContactsFailureMapper INSTANCE = new ActionContactsFailureMapper();


   ActionContactsFailureMapper() {
      // Arity 1 and this descriptor name Failure's constructor that takes a Throwable.
      super(1, SetActionContacts.Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object c(Object o) {
      // An argument that is not a Throwable throws ClassCastException here.
      return wrapError((Throwable) o);
   }

   public final SetActionContacts.Failure wrapError(Throwable p1) {
      return new SetActionContacts.Failure(p1);
   }
}
