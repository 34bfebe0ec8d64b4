package app.ids;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import app.model.Record;
import app.model.StageItem;
import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.Utility;

/**
 * The app's shared helper. Members come in with the jobs that call them.
 */
public abstract class RealmHelper {

    /**
     * Joins a type prefix such as "circleFavorite_" and a number into a stored key.
     */
    public static String buildKey(String prefix, long id) {
        return prefix + id;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Redraws the folder's icon from its first four items, app icons through the given icon pack,
     * and stores it in the folder.
     */
    public static void applyIconPack(Record folder, Realm realm, Context context, IconPackManager.IconPack iconPack) {
        List<Bitmap> icons = new ArrayList<>();
        for (StageItem item : folder.payload) {
            Bitmap icon = Utility.itemIcon(context, item.thumbnail, item.code, item.source, iconPack);
            if (icon != null && icons.add(icon) && icons.size() == 4) break;
        }
        byte[] thumbnail = Utility.folderThumbnail(icons);
        realm.executeTransaction(r -> folder.setRawData(thumbnail));
    }
}
