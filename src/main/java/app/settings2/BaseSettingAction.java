package app.settings2;

import state.UiAction;
import stream.ActionStream;

public abstract class BaseSettingAction extends UiAction {
   /**
    * Each concrete action must supply the ActionStream it runs.
    */
   public abstract ActionStream build();
}
