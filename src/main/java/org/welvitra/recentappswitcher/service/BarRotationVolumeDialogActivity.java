/*
 * Shows a full-width dialog built from the barRotationVolumeDialog layout and hosts nothing else,
 * since no content view is set and the activity finishes when the dialog is dismissed. After
 * show(), each icon is looked up in the dialog, and each one found gets a click listener that
 * calls into SettingsActions. The four bar and recent icons first check whether the app may write
 * system settings and call requestWriteSettingsPermission when it may not. The two volume icons
 * call adjustVolume with no check.
 */
package org.welvitra.recentappswitcher.service;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppThemeStyles;
import common.SettingsActions;
import common.ViewIds;
import common.StringIds;

import java.util.Objects;

public class BarRotationVolumeDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppThemeStyles.dialogTheme);
        builder.setView(StringIds.barRotationVolumeDialog);
        // Finishing on dismiss keeps the host activity, which has no UI of its own, from lingering
        // after the user closes the dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // Attributes are changed only after show(), once the dialog's window holds its real
        // attributes. copyFrom starts from those, so only width and height differ, and
        // requireNonNull fails at once if the dialog has no window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(Objects.requireNonNull(window).getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        // findViewById on the dialog returns null when the layout lacks an id, so each listener
        // below is attached only if its icon exists.
        ImageView barLeftIcon = (ImageView) dialog.findViewById(ViewIds.barLeftIcon);
        ImageView barRightIcon = (ImageView) dialog.findViewById(ViewIds.barRightIcon);
        ImageView recentLeftIcon = (ImageView) dialog.findViewById(ViewIds.recentLeftIcon);
        ImageView recentRightIcon = (ImageView) dialog.findViewById(ViewIds.recentRightIcon);
        ImageView barVolumeUpIcon = (ImageView) dialog.findViewById(ViewIds.barVolumeUpIcon);
        ImageView barVolumeDownIcon = (ImageView) dialog.findViewById(ViewIds.barVolumeDownIcon);

        if (barLeftIcon != null) {
            // The activity is captured in a final local so the anonymous listener can pass it to
            // SettingsActions.
            final Context activity = this;
            barLeftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Settings.System.canWrite exists only from API 23, so the SDK check
                    // short-circuits first and older devices go straight to the apply call without
                    // the runtime check.
                    if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                        SettingsActions.applyBarLeftSetting(activity);
                    } else {
                        // When permission is missing, this click only issues the request and
                        // applies nothing.
                        SettingsActions.requestWriteSettingsPermission(activity, 1);
                    }
                }
            });
        }
        if (barRightIcon != null) {
            final Context activity = this;
            barRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same permission gate as the left bar icon, but with the right-bar
                    // apply method.
                    if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                        SettingsActions.applyBarRightSetting(activity);
                    } else {
                        SettingsActions.requestWriteSettingsPermission(activity, 1);
                    }
                }
            });
        }
        if (recentLeftIcon != null) {
            final Context activity = this;
            recentLeftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same permission gate, applying the recent-left setting once writing
                    // is allowed.
                    if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                        SettingsActions.applyRecentLeftSetting(activity);
                    } else {
                        SettingsActions.requestWriteSettingsPermission(activity, 1);
                    }
                }
            });
        }
        if (recentRightIcon != null) {
            final Context activity = this;
            recentRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same permission gate, applying the recent-right setting once
                    // writing is allowed.
                    if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                        SettingsActions.applyRecentRightSetting(activity);
                    } else {
                        SettingsActions.requestWriteSettingsPermission(activity, 1);
                    }
                }
            });
        }
        if (barVolumeUpIcon != null) {
            final Context activity = this;
            barVolumeUpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The up icon passes 1 and the down icon below passes 0 to adjustVolume, and
                    // volume clicks skip the write-settings check.
                    SettingsActions.adjustVolume(activity, 1);
                }
            });
        }
        if (barVolumeDownIcon != null) {
            final Context activity = this;
            barVolumeDownIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsActions.adjustVolume(activity, 0);
                }
            });
        }
    }
}
