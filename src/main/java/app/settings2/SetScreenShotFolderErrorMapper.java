package app.settings2;

final class SetScreenShotFolderErrorMapper extends w9.j_2 implements v9.l_2 {
  public static final SetScreenShotFolderErrorMapper Instance = new SetScreenShotFolderErrorMapper();
  SetScreenShotFolderErrorMapper() {
    super(1, SetScreenShotFolderAction.SetScreenShotFolderError.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
  }

  @Override
  public Object c(Object throwable) {
    // The cast is unchecked, so an argument that is not a Throwable throws ClassCastException
    // here.
    return new SetScreenShotFolderAction.SetScreenShotFolderError((Throwable) throwable);
  }
}
