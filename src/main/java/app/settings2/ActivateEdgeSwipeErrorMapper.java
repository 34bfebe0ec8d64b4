package app.settings2;

final class ActivateEdgeSwipeErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final ActivateEdgeSwipeErrorMapper Instance = new ActivateEdgeSwipeErrorMapper();
  ActivateEdgeSwipeErrorMapper() {
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    // Wraps the failure in the ErrorResult type shared by every toggle action.
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
