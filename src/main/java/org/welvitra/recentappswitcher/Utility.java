package org.welvitra.recentappswitcher;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.welvitra.recentappswitcher.model.Item;
import org.welvitra.recentappswitcher.model.Slot;

import app.ids.RealmHelper;

/**
 * The app's shared static helpers: the free version's limits, folder thumbnails and item icons, the
 * device's switch states, the action items, the service's restart and the settings' backup.
 */
public abstract class Utility {

    /**
     * A user is free until the billing check has stored the pro purchase as "realmsm".
     */
    public static boolean isFree(Context context) {
        return !context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE)
                .getBoolean("realmsm", false);
    }

    /**
     * Starts the app anew from its launcher screen, on a cleared task, so every screen reads the
     * stored state again.
     */
    public static void rebootApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Tells a free user that the feature needs the pro version. It only informs: buying stays
     * with the billing flow of the app's screens, and nothing is unlocked here.
     */
    public static void showProOnlyDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.pro_only_title)
                .setMessage(R.string.pro_only_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Redraws the folder's icon from its first four items and stores it in the folder.
     */
    public static void createAndSaveFolderThumbnail(Slot folder, Realm realm, Context context, IconPackManager.IconPack iconPack) {
        List<Bitmap> icons = new ArrayList<>();
        for (Item item : folder.getItems()) {
            Bitmap icon = itemIcon(context, item.getIconBitmap(), item.getType(), item.getPackageName(), iconPack);
            if (icon != null && icons.add(icon) && icons.size() == 4) break;
        }
        byte[] thumbnail = folderThumbnail(icons);
        realm.executeTransaction(r -> folder.setIconBitmap(thumbnail));
    }

    /**
     * An item's stored bitmap; for an app without one, its launcher icon, through the icon pack
     * when one is given. Null when there is neither.
     */
    public static Bitmap itemIcon(Context context, byte[] stored, String type, String packageName, IconPackManager.IconPack iconPack) {
        if (stored != null) return BitmapFactory.decodeByteArray(stored, 0, stored.length);
        if (!"app_".equals(type)) return null;
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return iconPack != null ? iconPack.getIconForPackage(packageName, bitmap) : bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Up to four icons on a 2 x 2 grid, as PNG bytes.
     */
    public static byte[] folderThumbnail(List<Bitmap> icons) {
        int cell = 96;
        Bitmap thumbnail = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnail);
        for (int i = 0; i < icons.size() && i < 4; i++) {
            int left = (i % 2) * cell, top = (i / 2) * cell;
            canvas.drawBitmap(icons.get(i), null, new Rect(left, top, left + cell, top + cell), null);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static boolean getWifiState(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean getBluetoothState(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean getIsRotationAuto(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * 0 normal, 1 vibrate, 2 silent: the order of the ringer action's icons.
     */
    public static int getRingerMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return AudioManager.RINGER_MODE_NORMAL - audio.getRingerMode();
    }

    // The actions list

    /** Each action code that the overlay runs, with its label. */
    private static final int[][] ACTIONS = {{0, R.string.action_wifi}, {1, R.string.action_bluetooth},
            {2, R.string.action_power_menu}, {3, R.string.action_rotation}, {4, R.string.action_home},
            {5, R.string.action_back}, {6, R.string.action_notifications}, {7, R.string.action_last_app},
            {8, R.string.action_call_log}, {9, R.string.action_dial}, {10, R.string.action_contacts},
            {12, R.string.action_recent_apps}, {13, R.string.action_volume}, {14, R.string.action_brightness},
            {15, R.string.action_sound_mode}, {16, R.string.action_flashlight}, {18, R.string.action_screenshot},
            {19, R.string.action_search}, {20, R.string.action_lock_screen}, {21, R.string.action_airplane_mode}};

    /**
     * Stores each action that is not stored yet as an "action_" item: its code in the priority, its
     * label, and its state icons in preview, icon and blob as setIconBitmapsForActionItem gives
     * them. Nothing is done once the context is gone.
     */
    public static void generateActionItems(Realm realm, java.lang.ref.WeakReference contextRef) {
        Context context = (Context) contextRef.get();
        if (context == null) return;
        realm.executeTransaction(r -> {
            for (int[] action : ACTIONS) {
                String itemId = "action_" + action[0];
                if (r.where(app.model.StageItem.class).equalTo("itemId", itemId).findFirst() != null) continue;
                Item icons = new Item();
                icons.setAction(action[0]);
                org.welvitra.recentappswitcher.android.UtilityDialog.INSTANCE.setIconBitmapsForActionItem(context, icons);
                app.model.StageItem item = new app.model.StageItem();
                item.setType("action_");
                item.setName(itemId);
                item.setLabel(context.getString(action[1]));
                item.setPriority(action[0]);
                item.setPreview(icons.getIconBitmap());
                item.setIcon(icons.getIconBitmap2());
                item.setBlob(icons.getIconBitmap3());
                r.copyToRealm(item);
            }
        });
    }

    // The panel manager

    /**
     * Stops the edge service and starts it again, so that it reads the panels' settings anew; edges
     * that the user switched off stay off.
     */
    public static void restartService(Context context) {
        if (!RealmHelper.isServiceRunning(context)) return;
        Intent service = new Intent().setClassName(context, "org.welvitra.recentappswitcher.edgeService.NewServiceView");
        context.stopService(service);
        context.startService(service);
    }

    // Link web icons; also the panel manager's icons

    /**
     * The largest circle of the bitmap, centred, on a transparent square of the bitmap's smaller
     * side.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
        return output;
    }

    // Set item icon
    /**
     * Draws the drawable at its own size (at least 1 x 1) into a new bitmap.
     */
    public static Bitmap convertDrawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Backup and import

    /** The name of the backup file in the folder the user chose. */
    public static final String BACKUP_FILE = "recentappswitcher_backup.json";

    /** The preference files that a backup holds. */
    private static final String[] BACKUP_PREFERENCES = {"org.welvitra.recentappswitcher.shared",
            "org.welvitra.recentappswitcher_sharedpreferences"};

    /** Stored purchase and start state, which an import leaves as it is: a backup unlocks nothing. */
    private static final java.util.List<String> KEPT_ON_IMPORT = java.util.Arrays.asList("realmsm", "firstStart", "dateStart");

    /** Edges 2 and 3 are for pro users: a free user's import leaves them as they are too. */
    private static final java.util.List<String> PRO_EDGES = java.util.Arrays.asList("edge_2_on", "edge_3_on");

    /** The Realm models that a backup holds: both copies of the app's data. */
    private static final Class<?>[] BACKUP_MODELS = {org.welvitra.recentappswitcher.model.Collection.class,
            org.welvitra.recentappswitcher.model.Edge.class, Item.class, Slot.class, app.model.Node.class,
            app.model.Batch.class, app.model.DataStatus.class, app.model.Record.class, app.model.StageItem.class};

    /**
     * Writes the app's settings and its Realm data, as JSON, to the backup file in the folder (an
     * older backup there is replaced) and returns the file. Linked objects are written as references
     * ("class#index") to the objects of their table.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static java.io.File exportBackup(Context context, String folder) throws java.io.IOException, org.json.JSONException {
        org.json.JSONObject backup = new org.json.JSONObject();
        org.json.JSONObject preferences = new org.json.JSONObject();
        for (String name : BACKUP_PREFERENCES) {
            org.json.JSONObject values = new org.json.JSONObject();
            for (java.util.Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                Object value = entry.getValue();
                if (KEPT_ON_IMPORT.contains(entry.getKey()) || value == null) continue;
                values.put(entry.getKey(), new org.json.JSONArray().put(value instanceof java.util.Set ? "Set" : value.getClass().getSimpleName())
                        .put(value instanceof java.util.Set ? new org.json.JSONArray((java.util.Set<?>) value) : value));
            }
            preferences.put(name, values);
        }
        backup.put("preferences", preferences);
        org.json.JSONObject data = new org.json.JSONObject();
        Realm realm = Realm.getDefaultInstance();
        try {
            java.util.Map<Object, String> references = new java.util.IdentityHashMap<>();
            java.util.Map<Class<?>, List<?>> tables = new java.util.LinkedHashMap<>();
            List managed = new ArrayList();
            List<Integer> sizes = new ArrayList<>();
            for (Class model : BACKUP_MODELS) {
                List<?> found = realm.where(model).findAll();
                managed.addAll(found);
                sizes.add(found.size());
            }
            List<?> copies = realm.copyFromRealm(managed);
            int start = 0;
            for (int m = 0; m < BACKUP_MODELS.length; m++) {
                List<?> rows = copies.subList(start, start + sizes.get(m));
                start += sizes.get(m);
                for (int i = 0; i < rows.size(); i++) references.put(rows.get(i), BACKUP_MODELS[m].getName() + "#" + i);
                tables.put(BACKUP_MODELS[m], rows);
            }
            for (java.util.Map.Entry<Class<?>, List<?>> table : tables.entrySet()) {
                org.json.JSONArray rows = new org.json.JSONArray();
                for (Object row : table.getValue()) {
                    org.json.JSONObject fields = new org.json.JSONObject();
                    for (java.lang.reflect.Field field : modelFields(table.getKey())) {
                        fields.put(field.getName(), toBackupValue(field.get(row), references));
                    }
                    rows.put(fields);
                }
                data.put(table.getKey().getName(), rows);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            realm.close();
        }
        backup.put("realm", data);
        java.io.File file = new java.io.File(folder, BACKUP_FILE);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            out.write(backup.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Puts a backup back: each preference file takes the backup's values (the purchase and start
     * state stays as it is), and the Realm models hold the backup's objects only. The app must start
     * again to read them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void importBackup(Context context, java.io.InputStream in) throws java.io.IOException, org.json.JSONException {
        org.json.JSONObject backup = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        org.json.JSONObject preferences = backup.getJSONObject("preferences");
        org.json.JSONObject data = backup.getJSONObject("realm");
        java.util.Map<String, Object> objects = new java.util.HashMap<>();
        java.util.Map<Class<?>, List<Object>> tables = new java.util.LinkedHashMap<>();
        boolean free = isFree(context);
        try {
            for (Class<?> model : BACKUP_MODELS) {
                org.json.JSONArray rows = data.optJSONArray(model.getName());
                List<Object> made = new ArrayList<>();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    made.add(model.getDeclaredConstructor().newInstance());
                    objects.put(model.getName() + "#" + i, made.get(i));
                }
                tables.put(model, made);
            }
            for (Class<?> model : BACKUP_MODELS) {
                org.json.JSONArray rows = data.optJSONArray(model.getName());
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    org.json.JSONObject fields = rows.getJSONObject(i);
                    for (java.lang.reflect.Field field : modelFields(model)) {
                        if (fields.has(field.getName())) {
                            field.set(tables.get(model).get(i), fromBackupValue(fields.get(field.getName()), field.getType(), objects));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new org.json.JSONException("The backup does not fit the app's data: " + e);
        }
        for (String name : BACKUP_PREFERENCES) {
            android.content.SharedPreferences shared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = shared.edit();
            for (String key : shared.getAll().keySet()) {
                if (!KEPT_ON_IMPORT.contains(key) && !(free && PRO_EDGES.contains(key))) editor.remove(key);
            }
            org.json.JSONObject values = preferences.optJSONObject(name);
            for (java.util.Iterator<String> keys = values == null ? java.util.Collections.emptyIterator() : values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                org.json.JSONArray typed = values.getJSONArray(key);
                if (KEPT_ON_IMPORT.contains(key) || free && PRO_EDGES.contains(key)) continue;
                switch (typed.getString(0)) {
                    case "Boolean" -> editor.putBoolean(key, typed.getBoolean(1));
                    case "Integer" -> editor.putInt(key, typed.getInt(1));
                    case "Long" -> editor.putLong(key, typed.getLong(1));
                    case "Float" -> editor.putFloat(key, (float) typed.getDouble(1));
                    case "Set" -> {
                        java.util.Set<String> set = new java.util.HashSet<>();
                        for (int i = 0; i < typed.getJSONArray(1).length(); i++) set.add(typed.getJSONArray(1).getString(i));
                        editor.putStringSet(key, set);
                    }
                    default -> editor.putString(key, typed.getString(1));
                }
            }
            editor.commit();
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Class model : BACKUP_MODELS) r.delete(model);
            for (java.util.Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                boolean keyed = false;
                for (java.lang.reflect.Field field : modelFields(table.getKey())) keyed |= field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class);
                for (Object row : table.getValue()) {
                    if (keyed) r.copyToRealmOrUpdate((io.realm.RealmObject) row);
                    else r.copyToRealm((io.realm.RealmObject) row);
                }
            }
        });
        realm.close();
    }

    /** A model's stored fields, its superclasses' included. */
    private static List<java.lang.reflect.Field> modelFields(Class<?> model) {
        List<java.lang.reflect.Field> fields = new ArrayList<>();
        for (Class<?> c = model; c != null && c != io.realm.RealmObject.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(modifiers) || java.lang.reflect.Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object toBackupValue(Object value, java.util.Map<Object, String> references) throws org.json.JSONException {
        if (value instanceof byte[]) return new org.json.JSONObject().put("bytes", android.util.Base64.encodeToString((byte[]) value, android.util.Base64.NO_WRAP));
        if (value instanceof io.realm.RealmObject) return references.containsKey(value) ? new org.json.JSONObject().put("ref", references.get(value)) : org.json.JSONObject.NULL;
        if (value instanceof io.realm.RealmList) {
            org.json.JSONArray list = new org.json.JSONArray();
            for (Object item : (io.realm.RealmList<?>) value) list.put(toBackupValue(item, references));
            return list;
        }
        return value == null ? org.json.JSONObject.NULL : value;
    }

    @SuppressWarnings("unchecked")
    private static Object fromBackupValue(Object json, Class<?> type, java.util.Map<String, Object> objects) throws org.json.JSONException {
        if (json == org.json.JSONObject.NULL) return null;
        if (json instanceof org.json.JSONObject link) {
            return link.has("bytes") ? android.util.Base64.decode(link.getString("bytes"), android.util.Base64.NO_WRAP) : objects.get(link.getString("ref"));
        }
        if (json instanceof org.json.JSONArray array) {
            io.realm.RealmList<Object> list = new io.realm.RealmList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromBackupValue(array.get(i), Object.class, objects));
            return list;
        }
        if (json instanceof Number number) {
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        return json;
    }

    // The edge tab

    /** Edges 2 and 3 stay locked until the pro version is bought. */
    public static boolean isLocked(Context context) {
        return isFree(context);
    }

    public static void closeActivity(android.app.Activity activity) {
        if (activity != null) activity.finish();
    }

    /** The system's page of this app, where its permissions are granted. */
    public static void openAppSettings(android.app.Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:" + activity.getPackageName())));
    }
}
