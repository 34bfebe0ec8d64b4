package app.injection;

import app.ids.CombinedPreferences;
import app.ids.StringResIds;
import app.mvp.AppSelectableAdapter;
import app.quickaction.QuickActionModel;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingPresenter;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;

/**
 * What the quick-action editor is made of: the set it edits (the one of collectionId, or the first
 * set when it is null), its presenter and the slot list's adapter, whose rows carry an on/off icon.
 */
public class QuickActionModule {
  private final QuickActionSettingView view;
  private final String collectionId;

  public QuickActionModule(QuickActionSettingView view, String collectionId) {
    this.view = view;
    this.collectionId = collectionId;
  }

  public QuickActionModel provideModel() {
    return new QuickActionModel(view.getString(StringResIds.quickAction), collectionId);
  }

  public QuickActionSettingPresenter providePresenter(QuickActionModel model) {
    return new QuickActionSettingPresenter(model);
  }

  public AppSelectableAdapter provideAdapter(CombinedPreferences preferences) {
    return new AppSelectableAdapter(view, null, true, preferences.iconPack(view), 2);
  }
}
