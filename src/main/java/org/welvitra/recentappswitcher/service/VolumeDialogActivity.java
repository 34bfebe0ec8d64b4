/*
 * Shows a volume panel as a dialog over this activity, with four seek bars for the music, ring,
 * notification and system streams and a ringer-mode icon. onCreate reads each stream's maximum and
 * current level from AudioManager, wires up the bars, and writes a new level back only when the
 * user releases a bar. After the ring volume or ringer mode changes, the static refresh helpers
 * re-read the ringer mode and stream levels so the icon, progress and enabled states match the
 * system. Dismissing the dialog finishes the activity, so the activity closes together with the
 * panel.
 */
package org.welvitra.recentappswitcher.service;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.ids.StringResIds;

import java.util.Objects;

public class VolumeDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The audio service is looked up once and shared by every listener below through this
        // captured local.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(LayoutIds.layout_volume_dialog);
        // Without finishing here, dismissing the dialog would leave this activity open with
        // nothing shown.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        // All view lookups below run after show(), once the dialog's view has been set up.
        dialog.show();

        // Fails fast with NullPointerException if the audio service is unavailable, before any
        // level is read.
        Objects.requireNonNull(audioManager);
        final int musicMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int ringMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // The bar named alarm reads and writes STREAM_SYSTEM, both for its maximum here and in its
        // listener below.
        final int alarmMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        final int notiMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        final int musicProgress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int ringProgress = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        final int alarmProgress = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        final int notiProgress = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // Each lookup may return null if the layout lacks the id; the bars are checked with
        // requireNonNull below and the icon with an explicit null test.
        final SeekBar musicSeekbar = dialog.findViewById(ResourceIds.music_seekBar);
        final SeekBar ringbar = dialog.findViewById(ResourceIds.ring_seekBar);
        final SeekBar alarmBar = dialog.findViewById(ResourceIds.alarm_seekBar);
        final SeekBar notibar = dialog.findViewById(ResourceIds.noti_seekBar);
        final ImageView ringerIcon = dialog.findViewById(ResourceIds.ringer_icon);
        updateRingerIcon(ringerIcon, audioManager);
        // The tap handler is installed only below Marshmallow; on newer releases the icon only
        // reflects the current mode.
        if (ringerIcon != null) {
            if (!RealmHelper.isMarshmallowOrAbove()){
                // Tapping the icon cycles the ringer mode: normal -> vibrate, vibrate or silent -> normal
                ringerIcon.setOnClickListener(v -> {
                    // setRingerMode can throw SecurityException when the app may not change the
                    // mode; the catch turns that into a short toast instead of a crash.
                    try{

                        switch (audioManager.getRingerMode()) {
                            case AudioManager.RINGER_MODE_NORMAL:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                                // After each mode change the icon and the three non-music bars are
                                // re-read, so they show the mode and levels the system actually
                                // applied.
                                refreshRingerIcon(this, ringerIcon, audioManager);
                                refreshVolumeBars(this, Objects.requireNonNull(ringbar), Objects.requireNonNull(notibar), Objects.requireNonNull(alarmBar), audioManager);
                                break;

                            case AudioManager.RINGER_MODE_SILENT:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                                refreshRingerIcon(this, ringerIcon, audioManager);
                                refreshVolumeBars(this, Objects.requireNonNull(ringbar), Objects.requireNonNull(notibar), Objects.requireNonNull(alarmBar), audioManager);
                                break;

                            case AudioManager.RINGER_MODE_VIBRATE:
                                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                                refreshRingerIcon(this, ringerIcon, audioManager);
                                refreshVolumeBars(this, Objects.requireNonNull(ringbar), Objects.requireNonNull(notibar), Objects.requireNonNull(alarmBar), audioManager);
                        }

                    } catch (SecurityException e){
                        Toast.makeText(this, StringResIds.permissionDenied, Toast.LENGTH_SHORT).show();
                    }


                });
            }

        }

        // Each bar's range is its stream's own maximum, so progress maps one-to-one to volume
        // steps. For example, a stream with max 15 at level 7 shows a bar at 7 of 15. Ranges are
        // set before progress so a level is not clamped to the bar's earlier maximum.
        Objects.requireNonNull(musicSeekbar).setMax(musicMax);
        Objects.requireNonNull(ringbar).setMax(ringMax);
        Objects.requireNonNull(notibar).setMax(notiMax);
        Objects.requireNonNull(alarmBar).setMax(alarmMax);
        // The notification and system bars are usable only in normal ringer mode, and the ring bar
        // only while Do Not Disturb is off.
        notibar.setEnabled(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        alarmBar.setEnabled(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        ringbar.setEnabled(!checkDoNotDisturb());

        musicSeekbar.setProgress(musicProgress);
        ringbar.setProgress(ringProgress);
        notibar.setProgress(notiProgress);
        alarmBar.setProgress(alarmProgress);

        ringbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Under Do Not Disturb, or if setting the volume throws, control falls through to
                // the toast and the bar snaps back to the stream's real level.
                if (!isDoNotDisturb(VolumeDialogActivity.this)) {
                    try {
                        // Flags 0 means no system volume UI or sound goes with the change.
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, seekBar.getProgress(), 0);
                        refreshRingerIcon(VolumeDialogActivity.this, ringerIcon, audioManager);
                        refreshVolumeBars(VolumeDialogActivity.this, ringbar, notibar, alarmBar, audioManager);
                        return;
                    } catch (Exception ignored) {}
                }
                RealmHelper.showToast(VolumeDialogActivity.this, StringResIds.permissionDenied);
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            }
        });
        notibar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The released position is written directly with no flags, and no other bar or the
                // icon is refreshed afterwards.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,seekBar.getProgress(),0);
            }
        });
        alarmBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same pattern as the notification bar, applied to STREAM_SYSTEM.
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,seekBar.getProgress(),0);
            }
        });
        musicSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Music volume is independent of the ringer mode, so this bar is never re-read by
                // the refresh helpers.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,seekBar.getProgress(),0);
            }
        });

    }

    /**
     * Static wrapper so the anonymous listener can reach the private check through an explicit
     * activity reference.
     */
    static boolean isDoNotDisturb(VolumeDialogActivity volumeDialogActivity) {
        return volumeDialogActivity.checkDoNotDisturb();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkDoNotDisturb(){
        if (RealmHelper.isMarshmallowOrAbove()){
            NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getSystemService(Context.NOTIFICATION_SERVICE));
            return notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL;
        }
        return false;
	}

	private void updateRingerIcon(ImageView ringerIcon, AudioManager audioManager) {
		int drawableResId;
		// Maps each of the three ringer modes to its drawable; any other value returns early and
		// leaves the current image untouched.
		switch(audioManager.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT: {
				drawableResId = DrawableIds.ringerSilentIcon;
				break;
			}

		    case AudioManager.RINGER_MODE_VIBRATE: {
				drawableResId = DrawableIds.ringerVibrateIcon;
				break;
			}

			case AudioManager.RINGER_MODE_NORMAL : {
				drawableResId = DrawableIds.ringerNormalIcon;
				break;
			}
			default: return;
		}
		ringerIcon.setImageResource(drawableResId);
	}

	/**
	 * Refreshes progress for the three streams affected by the ringer and re-applies the
	 * normal-mode rule to the notification and system bars. The music bar and the ring bar's
	 * enabled state are left as they are.
	 */
	private void updateVolumeBars(SeekBar ringbar, SeekBar notibar, SeekBar alarmBar, AudioManager audioManager) {
		ringbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
		notibar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		alarmBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
		notibar.setEnabled(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
		alarmBar.setEnabled(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
	}

	/**
	 * These static forwards let lambdas and anonymous listeners call the private instance methods,
	 * with the activity passed in explicitly.
	 */
	static void refreshRingerIcon(VolumeDialogActivity volumeDialogActivity, ImageView ringerIcon, AudioManager audioManager) {
		volumeDialogActivity.updateRingerIcon(ringerIcon, audioManager);
	}

	static void refreshVolumeBars(VolumeDialogActivity volumeDialogActivity, SeekBar ringbar, SeekBar notibar, SeekBar alarmBar, AudioManager audioManager) {
		volumeDialogActivity.updateVolumeBars(ringbar, notibar, alarmBar, audioManager);
	}
}
