package app.settings2;

final class ShowSecondsClockErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final ShowSecondsClockErrorMapper Instance = new ShowSecondsClockErrorMapper();
  ShowSecondsClockErrorMapper() {
    // Names the one-Throwable constructor of ErrorResult. c below performs that same construction.
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }
  @Override
  public Object c(Object throwable) {
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
