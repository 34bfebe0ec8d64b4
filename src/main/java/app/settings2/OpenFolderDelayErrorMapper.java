package app.settings2;

final class OpenFolderDelayErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final OpenFolderDelayErrorMapper Instance = new OpenFolderDelayErrorMapper();
  OpenFolderDelayErrorMapper() {
    super(1, ToggleSettingAction.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    // Wraps any failure in the ErrorResult shared by all toggle actions.
    return new ToggleSettingAction.ErrorResult((Throwable) throwable);
  }
}
