package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Surface;

/**
 * What the rotation and volume bar does: it turns the screen to a fixed side, or back to turning
 * with the device, through the system settings (which needs the write-settings grant), and it
 * raises or lowers the media volume.
 */
public final class SettingsActions {
    private SettingsActions() {
    }

    /** Landscape, turned to the left. */
    public static void applyBarLeftSetting(Context context) {
        setRotation(context, Surface.ROTATION_90);
    }

    /** Landscape, turned to the right. */
    public static void applyBarRightSetting(Context context) {
        setRotation(context, Surface.ROTATION_270);
    }

    /** Portrait. */
    public static void applyRecentLeftSetting(Context context) {
        setRotation(context, Surface.ROTATION_0);
    }

    /** The screen turns with the device again. */
    public static void applyRecentRightSetting(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
    }

    private static void setRotation(Context context, int rotation) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(context.getContentResolver(), Settings.System.USER_ROTATION, rotation);
    }

    /** Opens the system screen where the user lets this app change the settings. */
    public static void requestWriteSettingsPermission(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** 1 raises the media volume one step, 0 lowers it, showing the system's volume bar. */
    public static void adjustVolume(Context context, int direction) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                direction == 1 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
