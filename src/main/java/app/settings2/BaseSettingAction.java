/*
 * Abstract UiAction that obliges every subclass to produce a Completable through build().
 */
package app.settings2;

import state.UiAction;
import io.reactivex.Completable;

public abstract class BaseSettingAction extends UiAction {
   public abstract Completable build();
}
