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

/**
 * The app's shared static helpers. Members come in with the jobs that call them.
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

    // Issue 12: the panel manager (J20)

    /**
     * Stops the edge service and starts it again, so that it reads the panels' settings anew. The
     * service is named by its class, which comes into the build with the overlay.
     */
    public static void restartService(Context context) {
        Intent service = new Intent().setClassName(context, "org.welvitra.recentappswitcher.edgeService.NewServiceView");
        context.stopService(service);
        context.startService(service);
    }

    // Issue 10: link web icons (J37); also the panel manager's icons (issue 12)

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

    // Issue 9 (set item icon)
    /**
     * Draws the drawable at its own size (at least 1 x 1) into a new bitmap.
     */
    public static Bitmap convertDrawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Issue 13: the edge tab (J13)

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
