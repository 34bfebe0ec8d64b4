package org.welvitra.recentappswitcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Finds the installed icon packs: apps that answer a launcher theme intent and ship an appfilter,
 * which maps each app's launch component to a drawable of the pack.
 */
public class IconPackManager {
    private static final String[] THEME_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};

    private Context context;
    private List<IconPack> iconPacks;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The packs are looked up once and kept; forceReload looks them up again.
     */
    public List<IconPack> getAvailableIconPacks(boolean forceReload) {
        if (iconPacks == null || forceReload) {
            iconPacks = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            List<String> found = new ArrayList<>();
            for (String action : THEME_ACTIONS) {
                for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                    String packageName = info.activityInfo.packageName;
                    if (found.contains(packageName)) continue;
                    found.add(packageName);
                    iconPacks.add(new IconPack(context, packageName, info.loadLabel(pm).toString()));
                }
            }
        }
        return iconPacks;
    }

    /**
     * Null when no installed pack has this package name.
     */
    public IconPack getInstance(String packageName) {
        for (IconPack iconPack : getAvailableIconPacks(false)) {
            if (iconPack.packageName.equals(packageName)) return iconPack;
        }
        return null;
    }

    public static class IconPack implements app.ids.IconLoader.Listener, ids.EdgeHandlers.Handler {
        public final String packageName;
        public final String name;
        private final Context context;
        private Resources resources;
        /** "ComponentInfo{package/activity}" of an app -> drawable name in the pack. */
        private final HashMap<String, String> drawables = new HashMap<>();
        private boolean loaded;

        IconPack(Context context, String packageName, String name) {
            this.context = context;
            this.packageName = packageName;
            this.name = name;
        }

        /**
         * Reads the pack's appfilter, from its xml resources or else from its assets. A pack that
         * can't be read keeps an empty map, so every app keeps its own icon.
         */
        public void load() {
            if (loaded) return;
            loaded = true;
            XmlPullParser parser = null;
            InputStream assetFilter = null;
            try {
                resources = context.getPackageManager().getResourcesForApplication(packageName);
                int id = resources.getIdentifier("appfilter", "xml", packageName);
                if (id != 0) {
                    parser = resources.getXml(id);
                } else {
                    assetFilter = resources.getAssets().open("appfilter.xml");
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(assetFilter, "utf-8");
                }
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) drawables.put(component, drawable);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (parser instanceof XmlResourceParser) ((XmlResourceParser) parser).close();
                if (assetFilter != null) {
                    try {
                        assetFilter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * The pack's icon for the app's launch component, or defaultBitmap when the pack has none.
         */
        public Bitmap getIconForPackage(String appPackageName, Bitmap defaultBitmap) {
            load();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            ComponentName component = launch != null ? launch.getComponent() : null;
            String drawable = component != null ? drawables.get("ComponentInfo{" + component.flattenToString() + "}") : null;
            int id = drawable != null ? resources.getIdentifier(drawable, "drawable", packageName) : 0;
            Bitmap icon = id != 0 ? BitmapFactory.decodeResource(resources, id) : null;
            return icon != null ? icon : defaultBitmap;
        }

        // Set item icon: the pack's icons to choose from
        /** The pack's resources; null when the pack can't be read. */
        public Resources getResources() {
            load();
            return resources;
        }

        /** The names of the drawables that the appfilter maps apps to, each once, sorted. */
        public Collection<String> getDrawableNames() {
            load();
            return new TreeSet<>(drawables.values());
        }
    }
}
