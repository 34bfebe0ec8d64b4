package app.settings2;

final class SetBackgroundGridNameErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final SetBackgroundGridNameErrorMapper Instance = new SetBackgroundGridNameErrorMapper();
  SetBackgroundGridNameErrorMapper() {
    // Describes the one-Throwable constructor of SetBackgroundGridNameError, which is the same
    // call c makes below.
    super(1, SetBackgroundGridNameAction.SetBackgroundGridNameError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    return new SetBackgroundGridNameAction.SetBackgroundGridNameError((Throwable) throwable);
  }
}
