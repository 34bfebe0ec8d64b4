/*
 * Hosts a dialog with three shortcuts into system Settings: internal storage, the full app list,
 * and the details page of the app named by the "package" intent extra. Each icon present in the
 * layout gets its drawable and a listener that starts the matching Settings activity and then
 * finishes this activity; dismissing the dialog also finishes it. The storage and app-list
 * launches catch any exception and show a toast. The details launch falls back to the general
 * applications list when no activity handles the details intent.
 */
package org.welvitra.recentappswitcher.service;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import common.DrawableIds;
import common.ViewIds;
import common.StringIds;

public class ChooseHoldIconAppDialog extends AppCompatActivity {
    /**
     * These static entry points forward to the private launchers, and the click listeners in
     * onCreate call through them.
     */
    static void manageAppsFromDialog(ChooseHoldIconAppDialog activity) {
        activity.startManageAppsSettings();
    }

    static void internalStorageFromDialog(ChooseHoldIconAppDialog activity) {
        activity.startInternalStorageSettings();
    }

    private void startManageAppsSettings() {
        try {
            // NEW_TASK with CLEAR_TASK starts Settings in a fresh task, clearing any existing one,
            // so the screen opens at its root rather than on top of earlier Settings history.
            Intent i = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ChooseHoldIconAppDialog.this, "Manage App not supported", Toast.LENGTH_SHORT).show();
        }
    }

    private void startInternalStorageSettings() {
        try {
            Intent i = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ChooseHoldIconAppDialog.this, "Internal Storage not supported", Toast.LENGTH_SHORT).show();
        }
    }

    public void openAppDetails(String packageName) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The package: scheme names the app whose details page opens; for example, packageName
            // "a.b" gives the URI "package:a.b".
            intent.setData(Uri.parse(String.format("package:%s", packageName)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // packageName is null when the launching intent has no "package" extra, and the details
        // icon then does nothing but finish.
        final String packageName = this.getIntent().getStringExtra("package");
        // No theme is passed, so the builder uses the activity's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(StringIds.chooseHoldIconAppDialog);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        ImageView internalStorageIcon = dialog.findViewById(ViewIds.internalStorageIcon);
        ImageView manageAppsIcon = dialog.findViewById(ViewIds.manageAppsIcon);
        ImageView appDetailsIcon = dialog.findViewById(ViewIds.appDetailsIcon);

        if (internalStorageIcon != null) {
            // ContextCompat.getDrawable resolves the drawable through one call that works on every
            // API level.
            internalStorageIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.internalStorage));
            internalStorageIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseHoldIconAppDialog.internalStorageFromDialog(ChooseHoldIconAppDialog.this);
                    // The activity finishes right after the launch attempt whether or not it
                    // succeeded, since the launcher handles its own failures.
                    ChooseHoldIconAppDialog.this.finish();
                }
            });
        }

        if (manageAppsIcon != null) {
            manageAppsIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.manageApps));
            manageAppsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseHoldIconAppDialog.manageAppsFromDialog(ChooseHoldIconAppDialog.this);
                    ChooseHoldIconAppDialog.this.finish();
                }
            });
        }

        if (appDetailsIcon != null) {
            appDetailsIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.appInfo));
            appDetailsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This try catches what openAppDetails lets escape, namely a failed fallback
                    // launch, and turns it into a toast before finishing.
                    try {
                        if (packageName != null) {
                            ChooseHoldIconAppDialog.this.openAppDetails(packageName);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ChooseHoldIconAppDialog.this, "Info App not supported", Toast.LENGTH_SHORT).show();
                    }
                    ChooseHoldIconAppDialog.this.finish();
                }
            });
        }
    }
}
