package app.settings2;

// Constructor reference that wraps a throwable into a failure result.
final class ScreenshotActionFailureMapper extends w9.j_2 implements v9.l_2 {
   public static final ScreenshotActionFailureMapper INSTANCE = new ScreenshotActionFailureMapper();


   ScreenshotActionFailureMapper() {
      // Arity 1 and this descriptor name Failure's constructor that takes a Throwable.
      super(1, SetScreenshotAction.Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object c(Object o) {
      // An argument that is not a Throwable throws ClassCastException here.
      return wrapError((Throwable) o);
   }

   public final SetScreenshotAction.Failure wrapError(Throwable p1) {
      return new SetScreenshotAction.Failure(p1);
   }
}
