package app.settings2;

final class DisableDatesErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final DisableDatesErrorMapper Instance = new DisableDatesErrorMapper();
  DisableDatesErrorMapper() {
    // Arity 1 and the descriptor match the ErrorResult constructor that takes one Throwable.
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
