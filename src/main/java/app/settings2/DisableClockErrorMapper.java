package app.settings2;

//// Error
final class DisableClockErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final DisableClockErrorMapper Instance = new DisableClockErrorMapper();
  DisableClockErrorMapper() {
    // Arity 1 and the descriptor name the ErrorResult constructor that takes one Throwable.
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
