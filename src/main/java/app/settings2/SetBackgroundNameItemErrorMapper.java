package app.settings2;

final class SetBackgroundNameItemErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final SetBackgroundNameItemErrorMapper Instance = new SetBackgroundNameItemErrorMapper();
  SetBackgroundNameItemErrorMapper() {
    // Describes the one-Throwable constructor of SetBackgroundNameItemError, which is the same
    // construction c performs below.
    super(1, SetBackgroundNameItemAction.SetBackgroundNameItemError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    return new SetBackgroundNameItemAction.SetBackgroundNameItemError((Throwable) throwable);
  }
}
