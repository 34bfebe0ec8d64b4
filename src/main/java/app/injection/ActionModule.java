package app.injection;

import app.action.ActionFragment;

/**
 * The module that ActionFragment hands to ActionComponent; the folder module under the name the
 * dialog uses.
 */
public class ActionModule extends FolderModule {
    public ActionModule(ActionFragment view, String slotId) {
        super(view, slotId);
    }
}
