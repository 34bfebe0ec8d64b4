package app.ids;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import app.model.Record;
import app.model.StageItem;
import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import org.welvitra.recentappswitcher.R;

/**
 * The app's shared helper: stored keys and labels, slot and item icons, the permission step and the
 * dialogs that the screens, the overlay and the service call.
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
     * Shows a slot's icon: the slot's own stored bitmap first (a folder's thumbnail), else its
     * item's stored bitmap, else for an app the system icon through the icon pack when one is set.
     * With placeholder, a slot with nothing to show gets a plain grey square instead of no image.
     * With showState, a two- or three-state action shows the icon of its current state.
     */
    public static void setIcon(app.model.Record slot, android.content.Context context, android.widget.ImageView icon,
                               android.content.pm.PackageManager packageManager, IconLoader.Listener iconPack,
                               boolean placeholder, boolean showState) {
        app.model.StageItem item = "item_".equals(slot.getType()) ? slot.getStage1Item() : null;
        byte[] bytes = slot.getRawData() != null || item == null ? slot.getRawData()
                : showState && "action_".equals(item.getType()) ? stateIcon(context, item) : item.getPreview();
        if (bytes != null) {
            icon.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            return;
        }
        if (item != null && "app_".equals(item.getType())) {
            try {
                android.graphics.drawable.Drawable appIcon = packageManager.getApplicationIcon(item.getSource());
                if (iconPack != null && appIcon instanceof android.graphics.drawable.BitmapDrawable) {
                    icon.setImageBitmap(iconPack.getIconForPackage(item.getSource(),
                            ((android.graphics.drawable.BitmapDrawable) appIcon).getBitmap()));
                } else {
                    icon.setImageDrawable(appIcon);
                }
                return;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // an uninstalled app falls through to the empty icon
            }
        }
        icon.setImageDrawable(placeholder ? new android.graphics.drawable.ColorDrawable(android.graphics.Color.LTGRAY) : null);
    }

    /**
     * The stored bitmap for the action's current state: wifi (0), bluetooth (1) and auto-rotation (3)
     * keep their "on" bitmap in preview and "off" in icon; the ringer (15) uses preview, icon and
     * blob for normal, vibrate and silent. Other actions, and a state without its bitmap, use preview.
     */
    private static byte[] stateIcon(android.content.Context context, app.model.StageItem item) {
        int state = 0;
        switch (item.getPriority()) {
            case 0:
                android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
                state = wifi != null && wifi.isWifiEnabled() ? 0 : 1;
                break;
            case 1:
                android.bluetooth.BluetoothAdapter bluetooth = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
                state = bluetooth != null && bluetooth.isEnabled() ? 0 : 1;
                break;
            case 3:
                state = android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1 ? 0 : 1;
                break;
            case 15:
                android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
                state = audio == null ? 0 : android.media.AudioManager.RINGER_MODE_NORMAL - audio.getRingerMode();
                break;
        }
        byte[] bytes = state == 1 ? item.getIcon() : state == 2 ? item.getBlob() : null;
        return bytes != null ? bytes : item.getPreview();
    }

    /**
     * A slot holding an item shows the item's label; any other slot (a folder) its own.
     */
    public static void setLabel(app.model.Record slot, android.content.Context context, android.widget.TextView label) {
        label.setText("item_".equals(slot.getType()) && slot.getStage1Item() != null ? slot.getStage1Item().getLabel() : slot.getLabel());
    }

    /**
     * Redraws the folder's icon from its first four items, app icons through the given icon pack,
     * and stores it in the folder.
     */
    public static void applyIconPack(Record folder, Realm realm, Context context, IconPackManager.IconPack iconPack) {
        List<Bitmap> icons = new ArrayList<>();
        for (StageItem item : folder.payload) {
            Bitmap icon = Utility.itemIcon(context, item.thumbnail, item.type, item.source, iconPack);
            if (icon != null && icons.add(icon) && icons.size() == 4) break;
        }
        byte[] thumbnail = Utility.folderThumbnail(icons);
        realm.executeTransaction(r -> folder.setRawData(thumbnail));
    }

    /** Whether the intro shows its permission page; IntroActivity sets it as its pages change. */
    private static boolean permissionStep;

    public static void setPermissionStep(boolean step) {
        permissionStep = step;
    }

    public static boolean isPermissionStep() {
        return permissionStep;
    }

    /** The edges need both: drawing over other apps, and usage access for the recent apps. */
    public static boolean isPermissionGranted(android.app.Activity activity) {
        return (android.os.Build.VERSION.SDK_INT < 23 || android.provider.Settings.canDrawOverlays(activity)) && UsageAccessHelper.hasUsageAccess(activity);
    }

    /** Tells what is still missing, overlay first, with a button to its settings screen. */
    public static void showPermissionRequest(android.app.Activity activity) {
        boolean overlay = android.os.Build.VERSION.SDK_INT < 23 || android.provider.Settings.canDrawOverlays(activity);
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(StringResIds.permissionRequestTitle)
                .content(overlay ? StringResIds.usageDialogContent : StringResIds.overlayPermissionMissing)
                .positiveText(StringResIds.usageDialogPositive)
                .negativeText(StringResIds.usageDialogNegative)
                .onPositive((dialog, which) -> activity.startActivity(overlay
                        ? new android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        : new android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                android.net.Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }

    // Set items
    /**
     * Shows one item's icon: its stored bitmap (with showState, an action's bitmap for its current
     * state), else an app's system icon through the icon pack when one is set, else nothing.
     */
    public static void loadItemIcon(StageItem item, Context context, android.widget.ImageView icon,
                                    android.content.pm.PackageManager packageManager, IconPackManager.IconPack iconPack,
                                    boolean showState) {
        byte[] stored = showState && "action_".equals(item.getType()) ? stateIcon(context, item) : item.getPreview();
        icon.setImageBitmap(Utility.itemIcon(context, stored, item.getType(), item.getSource(), iconPack));
    }

    // Pickers: the action items and a shortcut's stored item.

    /** The Java copy's name for Utility.generateActionItems, which its callers now use. */
    public static void clearCache(Realm realm, java.lang.ref.WeakReference contextRef) {
        Utility.generateActionItems(realm, contextRef);
    }

    /**
     * Stores the shortcut that a shortcut app answered with as a "shortcut_" item: its name, the
     * app's package, its intent (in note) and its icon bitmap. One that is stored already is
     * returned as it is; null when the answer holds no shortcut intent.
     */
    public static StageItem createItem(android.content.pm.ResolveInfo resolveInfo, android.content.pm.PackageManager packageManager,
                                       Realm realm, android.content.Intent data) {
        android.content.Intent shortcut = data == null ? null : data.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
        if (shortcut == null) return null;
        String uri = shortcut.toUri(0);
        StageItem stored = realm.where(StageItem.class).equalTo("itemId", "shortcut_" + uri).findFirst();
        if (stored != null) return stored;
        String name = data.getStringExtra(android.content.Intent.EXTRA_SHORTCUT_NAME);
        Bitmap icon = data.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_ICON);
        StageItem item = new StageItem();
        item.setType("shortcut_");
        item.setName("shortcut_" + uri);
        item.setLabel(name != null ? name : String.valueOf(resolveInfo.loadLabel(packageManager)));
        item.setSource(resolveInfo.activityInfo.packageName);
        item.setNote(uri);
        if (icon != null) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            item.setPreview(bytes.toByteArray());
        }
        realm.executeTransaction(r -> r.copyToRealm(item));
        return item;
    }

    /**
     * Shows a picker row's icon: the item's stored bitmap, else for an app its launcher icon; with
     * placeholder, an item with neither gets a plain grey square.
     */
    public static void loadAppIcon(StageItem item, Context context, android.widget.ImageView icon,
                                   android.content.pm.PackageManager packageManager, CombinedPreferences preferences, boolean placeholder) {
        byte[] bytes = item.getPreview();
        if (bytes != null) {
            icon.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            return;
        }
        try {
            if ("app_".equals(item.getType())) {
                icon.setImageDrawable(packageManager.getApplicationIcon(item.getSource()));
                return;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // an uninstalled app falls through to the empty icon
        }
        icon.setImageDrawable(placeholder ? new android.graphics.drawable.ColorDrawable(android.graphics.Color.LTGRAY) : null);
    }

    // ---- The application start, the grid editor and the choose-collection dialog ----

    /** The label of a pro-only row, set apart from the others. */
    public static void applyTextStyle(android.widget.TextView text) {
        text.setTypeface(text.getTypeface(), android.graphics.Typeface.BOLD);
    }

    /** Lays out and draws the screen again, for values it reads from the preferences. */
    public static void refreshView(android.app.Activity activity) {
        android.view.View content = activity.findViewById(android.R.id.content);
        content.requestLayout();
        content.invalidate();
    }

    /** The grid's slots show their names or not: the screen is drawn again. */
    public static void refreshGridNames(android.app.Activity activity) {
        refreshView(activity);
    }

    /** The slider dialog; the value the user lets go at goes to the subject. */
    public static void showNumberPicker(int min, int max, int current, String unit, String title,
                                        io.reactivex.processors.PublishProcessor subject, Context context) {
        app.permission.SettingsDialogs.INSTANCE.showSliderDialog(min, max, current, unit, title, value -> {
            subject.onNext(value);
            return kotlin.Unit.INSTANCE;
        }, context);
    }

    /** Says the row is for the pro version; its buy choice starts the purchase. */
    public static void showUpgradeDialog(app.mvp.BaseActivity activity) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(org.welvitra.recentappswitcher.R.string.pro_only_title)
                .content(org.welvitra.recentappswitcher.R.string.upgrade_message)
                .positiveText(org.welvitra.recentappswitcher.R.string.upgrade_buy)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> activity.buyPro())
                .show();
    }

    /** A collection's label: its type's name and its number, "Grid 2". */
    public static String buildLabel(String prefix, long id) {
        return prefix + " " + id;
    }

    /** Inside a transaction: stores a new slot of the given type. */
    public static Record createSlot(Realm realm, String type) {
        Record slot = new Record();
        slot.setType(type);
        slot.setSlotId(String.valueOf(System.currentTimeMillis() + new java.util.Random().nextLong()));
        return realm.copyToRealm(slot);
    }

    /** Marks a collection's shortcut item as this app's, so it is not made again. */
    public static void publishShortcut(Context context, StageItem item) {
        if (context != null) item.setSource(context.getPackageName());
    }

    /**
     * Shows an item's icon: its stored bitmap (with showState, an action's current state), else for
     * an app its launcher icon through the icon pack.
     */
    public static void setItemIcon(StageItem item, Context context, android.widget.ImageView icon,
                                   android.content.pm.PackageManager packageManager, IconPackManager.IconPack iconPack, boolean showState) {
        byte[] stored = showState && "action_".equals(item.getType()) ? stateIcon(context, item) : item.getPreview();
        icon.setImageBitmap(Utility.itemIcon(context, stored, item.getType(), item.getSource(), iconPack));
    }

    /** Shows the bitmap an action keeps for a state: 1 preview, 2 icon, 3 blob. */
    public static void setStateIcon(StageItem item, android.widget.ImageView icon, Context context, int state) {
        byte[] bytes = state == 2 ? item.getIcon() : state == 3 ? item.getBlob() : item.getPreview();
        icon.setImageBitmap(bytes == null ? null : android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** Redraws a folder's icon from its items, through the icon pack. */
    public static void showFolderItems(Record folder, Realm realm, Context context, IconPackManager.IconPack iconPack) {
        applyIconPack(folder, realm, context, iconPack);
    }

    /** Forgets the item, folder and state that a picked gallery image was meant for. */
    public static void resetSelection(Context context) {
        context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).edit()
                .remove("item_id_current_gallery_key").remove("folder_id_current_gallery_key")
                .remove("item_state_current_gallery_key").apply();
    }

    /** The bitmap cut to the circle inside it. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * The bitmap cut to a rounded square of the given corner radius (half the side makes a circle),
     * framed by a border of the given colour and width.
     */
    public static Bitmap shapeBitmap(Bitmap bitmap, int borderColor, int radius, int borderWidth, Context context) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.RectF bounds = new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        android.graphics.Paint border = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        border.setStyle(android.graphics.Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        bounds.inset(borderWidth / 2f, borderWidth / 2f);
        canvas.drawRoundRect(bounds, radius, radius, border);
        return out;
    }

    /**
     * Inside a transaction: stores the bitmap as the icon of the item for its state (2 and 3 have
     * their own; a shortcut keeps its first icon as the original), or, with no item, as the slot's
     * icon set by the user.
     */
    public static void saveIconBitmap(Realm realm, Bitmap bitmap, String itemId, String slotId, int state) {
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        if (itemId != null) {
            StageItem item = realm.where(StageItem.class).equalTo("itemId", itemId).findFirst();
            if (item == null) return;
            if (state == 2) item.setIcon(bytes);
            else if (state == 3) item.setBlob(bytes);
            else {
                if ("shortcut_".equals(item.getType()) && item.getThumbnail() == null) item.setThumbnail(item.getPreview());
                item.setPreview(bytes);
            }
        } else if (slotId != null) {
            Record slot = realm.where(Record.class).equalTo("slotId", slotId).findFirst();
            if (slot == null) return;
            slot.setRawData(bytes);
            slot.setActive(true);
        }
    }

    /** An action's drawables for its states 1 to 3, by action code. */
    private static int[] actionIcons(int action) {
        switch (action) {
            case 0: return new int[]{R.drawable.ic_wifi, R.drawable.ic_wifi_off};
            case 1: return new int[]{R.drawable.ic_bluetooth, R.drawable.ic_bluetooth_off};
            case 2: return new int[]{R.drawable.ic_power_menu};
            case 3: return new int[]{R.drawable.ic_rotation, R.drawable.ic_rotation_lock};
            case 4: return new int[]{R.drawable.ic_home};
            case 5: return new int[]{R.drawable.ic_back};
            case 6: return new int[]{R.drawable.ic_notification};
            case 7: return new int[]{R.drawable.ic_last_app};
            case 8: return new int[]{R.drawable.ic_call_log};
            case 9: return new int[]{R.drawable.ic_dial};
            case 10: return new int[]{R.drawable.ic_contact};
            case 12: return new int[]{R.drawable.ic_recent};
            case 13: return new int[]{R.drawable.ic_volume};
            case 14: return new int[]{R.drawable.ic_screen_brightness};
            case 15: return new int[]{R.drawable.ic_sound_normal, R.drawable.ic_sound_vibrate, R.drawable.ic_sound_silent};
            case 16: return new int[]{R.drawable.ic_flash_light, R.drawable.ic_flash_light_off};
            case 18: return new int[]{R.drawable.ic_screenshot2};
            case 19: return new int[]{R.drawable.ic_search_shortcuts};
            case 20: return new int[]{R.mipmap.ic_lock_screen};
            case 21: return new int[]{R.mipmap.ic_airplanemode_on};
            default: throw new IllegalArgumentException("do not support this " + action);
        }
    }

    /** Inside a transaction: gives an action item back the icons of its states. */
    public static void launchAction(Context context, StageItem item) {
        int[] icons = actionIcons(item.getPriority());
        for (int state = 1; state <= icons.length; state++) {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(context.getResources(), icons[state - 1]);
            java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            if (state == 1) item.setPreview(stream.toByteArray());
            else if (state == 2) item.setIcon(stream.toByteArray());
            else item.setBlob(stream.toByteArray());
        }
    }

    // ---- The QR screen's purchase gate ----

    /** Free until the pro purchase is stored. */
    public static boolean isFreeUser(Context context) {
        return Utility.isFree(context);
    }

    /** Tells the user that this comes with the pro version; it buys nothing. */
    public static void showProDialog(Context context) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(R.string.pro_only_title)
                .setMessage(R.string.pro_feature_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // The circle, recent and quick-action editors and the panel manager

    /** The id of a type's first collection, "circleFavorite_1", which a panel shows until one is picked. */
    public static String defaultPanelId(String type) {
        return buildKey(type, 1);
    }

    /** A new slot's id: the time and a random number. */
    public static String newSlotId() {
        return String.valueOf(System.currentTimeMillis() + new java.util.Random().nextLong());
    }

    /** The edge service shows the panels as they are now set. */
    public static void notifyPanelsChanged(Context context) {
        Utility.restartService(context);
    }

    // More settings

    /** The default of "take_screenshots_with_device": off, as the Kotlin copy of the setting reads it. */
    public static boolean defaultTakeScreenshots() {
        return false;
    }

    // The main screen's service switch and the edge overlay service

    /** Starts the edge overlay service, in the foreground from Android O on. */
    public static void startServices(Context context) {
        android.content.Intent service = new android.content.Intent(context, org.welvitra.recentappswitcher.edgeService.NewServiceView.class);
        if (isAtLeastOreo()) context.startForegroundService(service);
        else context.startService(service);
    }

    public static void stopServices(Context context) {
        context.stopService(new android.content.Intent(context, org.welvitra.recentappswitcher.edgeService.NewServiceView.class));
    }

    /** Whether the edge overlay service runs. */
    public static boolean isServiceRunning(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (org.welvitra.recentappswitcher.edgeService.NewServiceView.class.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    /** A running edge service shows the changed settings. */
    public static void notifySettingsChanged(android.app.Activity activity) {
        if (activity != null) Utility.restartService(activity);
    }

    /** The side of an edge position such as 21: 1 right, 2 left, 3 bottom. */
    public static int getEdgeSide(int position) {
        return position / 10;
    }

    public static int findIndex(int[] values, int value) {
        for (int i = 0; i < values.length; i++) if (values[i] == value) return i;
        return -1;
    }

    public static int findStringIndex(String[] values, String value) {
        return java.util.Arrays.asList(values).indexOf(value);
    }

    /** The trigger zone of a new edge: edge 1 on the right, edge 2 on the left, edge 3 at the bottom. */
    public static void resetTriggerZone(app.model.Batch edge) {
        edge.setPosition("edge2".equals(edge.getName()) ? 21 : "edge3".equals(edge.getName()) ? 31 : 11);
        edge.setSensitivity(10);
        edge.setLength(200);
        edge.setWidth(10);
        edge.setOffset(0);
    }

    /** The stored search results of the expansion actions go, so the list is searched anew. */
    public static void clearSearchCache(Realm realm, java.lang.ref.WeakReference contextRef) {
        if (contextRef.get() == null) return;
        realm.executeTransaction(r -> {
            for (StageItem item : r.where(StageItem.class).equalTo("type", "action_expansion_").findAll()) item.deleteFromRealm();
        });
    }

    public static void openAccessibilitySettings(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /** A mail to the app's makers, its subject the app's name; the review card marks it as such. */
    public static void sendFeedback(android.app.Activity activity, boolean fromReview) {
        String subject = activity.getString(R.string.app_name) + (fromReview ? " - " + activity.getString(R.string.feedback_review) : "");
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
                .putExtra(android.content.Intent.EXTRA_SUBJECT, subject));
    }

    /** The app's page in the store app, or on the store's web site when no store app answers. */
    public static void openStoreListing(android.app.Activity activity, String packageName) {
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The side of an edge's position: 1 right, 2 left, 3 bottom (the position's tens). */
    public static int getEdgeState(int position) {
        return position / 10;
    }

    /** How a circle of items opens at an edge: on the edge's side, as getEdgeState tells it. */
    public static int getLayoutMode(int position) {
        return getEdgeState(position);
    }

    /** The edges are placed anew: the service starts again. */
    public static void refreshEdges(Context context) {
        Utility.restartService(context);
    }

    /** The long-press dialog on an app: its details, the apps manager and the storage settings. */
    public static void openAppInfo(Context context, String packageName) {
        context.startActivity(new android.content.Intent(context, org.welvitra.recentappswitcher.service.ChooseHoldIconAppDialog.class)
                .putExtra("package", packageName).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The number of the action that a gesture on an edge is set to (its name in the gesture
     * actions); 31, nothing, for a name that is none of them.
     */
    public static int getActionFlag(Context context, String action) {
        String[] names = context.getResources().getStringArray(R.array.gesture_actions);
        int[] codes = context.getResources().getIntArray(R.array.gesture_action_codes);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(action)) return codes[i];
        }
        return 31;
    }

    /** The colour that marks the item under the finger in a circle. */
    public static int getThemeColor(Context context) {
        return context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE)
                .getInt("color_highlight_circle", AppConstants.colorSurface);
    }

    /** An item's icon: its stored bitmap (an action's for its current state), else an action's own or the app's icon. */
    public static Bitmap decodeBitmap(StageItem item, Context context, ImageLoading.Loader loader) {
        byte[] stored = "action_".equals(item.getType()) ? stateIcon(context, item) : item.getPreview();
        if (stored != null) return android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        if ("action_".equals(item.getType())) {
            try {
                return android.graphics.BitmapFactory.decodeResource(context.getResources(), actionIcons(item.getPriority())[0]);
            } catch (IllegalArgumentException e) {
                return null; // an action that has no icon
            }
        }
        return "app_".equals(item.getType()) ? loader.load(item.getPackageName()) : null;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void showToast(Context context, int messageId) {
        android.widget.Toast.makeText(context, messageId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
