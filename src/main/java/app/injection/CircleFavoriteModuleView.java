package app.injection;

import app.circle.CircleFavoriteFactory;
import app.ids.CombinedPreferences;
import app.ids.StringResIds;
import app.mvp.AppSelectableAdapter;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoritePresenter;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;

/**
 * What the circle favourite editor is made of: the circle it edits (the one of collectionId, or the
 * first circle when it is null), its presenter and the slot list's adapter.
 */
public class CircleFavoriteModuleView {
  private final CircleFavoriteSettingView view;
  private final String collectionId;

  public CircleFavoriteModuleView(CircleFavoriteSettingView view, String collectionId) {
    this.view = view;
    this.collectionId = collectionId;
  }

  public CircleFavoriteFactory model() {
    return new CircleFavoriteFactory(view.getString(StringResIds.circleFavorite), collectionId);
  }

  public CircleFavoritePresenter presenter(CircleFavoriteFactory model) {
    return new CircleFavoritePresenter(model);
  }

  public AppSelectableAdapter adapter(CombinedPreferences preferences) {
    return new AppSelectableAdapter(view, null, true, preferences.iconPack(view), 0);
  }
}
