package app.settings2;

// Constructor reference that wraps a throwable into an error result.
final class ActivateEdge1FailureMapper extends w9.j_2 implements v9.l_2 {
   public static final ActivateEdge1FailureMapper INSTANCE = new ActivateEdge1FailureMapper();


   ActivateEdge1FailureMapper() {
      // Arity 1 and this descriptor name ErrorResult's constructor that takes a Throwable.
      super(1, SettingResults.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object c(Object o) {
      // An argument that is not a Throwable throws ClassCastException here.
      return wrapError((Throwable) o);
   }

   public final SettingResults.ErrorResult wrapError(Throwable p1) {
      return new SettingResults.ErrorResult(p1);
   }
}
