package injection;

import android.app.Activity;
import android.content.SharedPreferences;

import app.favorites.FavoriteGrid;
import app.mvp.AppSelectableAdapter;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.gridFavoriteSetting.FavoriteGridPresenter;

/**
 * What the grid favourite editor is made of: the grid it edits (the one of collectionId, or the
 * first grid when it is null), its presenter, the slot adapter and the icon pack the user chose.
 */
public class FavoriteModule {
    private final Activity activity;
    private final String collectionId;

    public FavoriteModule(Activity activity, String collectionId) {
        this.activity = activity;
        this.collectionId = collectionId;
    }

    public FavoriteGrid grid() {
        return new FavoriteGrid(activity.getString(R.string.grid_label), collectionId);
    }

    public FavoriteGridPresenter newPresenter(FavoriteGrid grid) {
        return new FavoriteGridPresenter(grid);
    }

    /**
     * Null when the user chose no icon pack, or the chosen one is no longer installed.
     */
    public IconPackManager.IconPack iconPack(SharedPreferences preferences) {
        IconPackManager manager = new IconPackManager();
        manager.setContext(activity);
        return manager.getInstance(preferences.getString("icon_pack_packa", "none"));
    }

    public AppSelectableAdapter adapter(IconPackManager.IconPack iconPack) {
        return new AppSelectableAdapter(activity, null, true, iconPack, 0);
    }
}
