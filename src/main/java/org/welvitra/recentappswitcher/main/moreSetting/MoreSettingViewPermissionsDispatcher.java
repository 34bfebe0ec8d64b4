/*
 * Runs two storage actions of a MoreSettingView only when the write-external-storage permission is
 * held. Each ...WithCheck method calls the action at once if the permission is already granted;
 * otherwise it requests the permission under its own request code. The view's permission result is
 * expected to reach onRequestPermissionsResult, which matches the code and resumes the action. The
 * export path keeps its subscriber in a static pending request that holds the view weakly. The
 * pick path keeps no state and calls the view again directly.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import rx.SingleSubscriber;

final class MoreSettingViewPermissionsDispatcher {
  /**
   * The two request codes must differ, or a permission result would be routed to the wrong action
   * in onRequestPermissionsResult.
   */
  private static final int REQUEST_EXPORTTOSTORAGE_CHECKPERMISSION = 0;

  private static final int REQUEST_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION = 1;

  private static final String[] PERMISSION_EXPORTTOSTORAGE_CHECKPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Shared by every instance and holds only the latest export request, because each new request
   * overwrites it.
   */
  private static GrantableRequest PENDING_EXPORTTOSTORAGE_CHECKPERMISSION;

  private MoreSettingViewPermissionsDispatcher() {
  }

  static void exportToStorage_checkPermissionWithCheck(@NonNull MoreSettingView target, SingleSubscriber singleSubscriber) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_EXPORTTOSTORAGE_CHECKPERMISSION)) {
      target.exportToStorage_checkPermission(singleSubscriber);
    } else {
      // The subscriber is stored before the request goes out so that it can be handed back to
      // exportToStorage_checkPermission when the result arrives.
      MoreSettingViewPermissionsDispatcher.PENDING_EXPORTTOSTORAGE_CHECKPERMISSION = new ExportToStorage_checkPermissionPermissionRequest(target, singleSubscriber);
      ActivityCompat.requestPermissions(target, PERMISSION_EXPORTTOSTORAGE_CHECKPERMISSION, REQUEST_EXPORTTOSTORAGE_CHECKPERMISSION);
    }
  }

  static void pickBackupFileFromStorage_checkPermissionWithCheck(@NonNull MoreSettingView target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION)) {
      target.pickBackupFileFromStorage_checkPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION, REQUEST_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull MoreSettingView target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_EXPORTTOSTORAGE_CHECKPERMISSION:
      // Below target SDK 23, the method returns early if the permission is still not held. It then
      // does nothing, and the pending export request is left in place rather than cleared.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_EXPORTTOSTORAGE_CHECKPERMISSION)) {
        return;
      }
      // Only a granted result resumes the export. On denial nothing here notifies the subscriber.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (MoreSettingViewPermissionsDispatcher.PENDING_EXPORTTOSTORAGE_CHECKPERMISSION != null) {
          MoreSettingViewPermissionsDispatcher.PENDING_EXPORTTOSTORAGE_CHECKPERMISSION.grant();
        }
      }
        // Cleared after both grant and denial, so a later result cannot replay an old subscriber.
        MoreSettingViewPermissionsDispatcher.PENDING_EXPORTTOSTORAGE_CHECKPERMISSION = null;
      break;
      case REQUEST_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKBACKUPFILEFROMSTORAGE_CHECKPERMISSION)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // The pick action takes no arguments, so no pending object is needed; it is called
        // directly on the target that received the result.
        target.pickBackupFileFromStorage_checkPermission();
      }
      break;
      default:
      break;
    }
  }

  private static final class ExportToStorage_checkPermissionPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static pending field does not keep the activity alive. proceed and grant
     * do nothing once the view has been collected.
     */
    private final WeakReference<MoreSettingView> weakTarget;

    private final SingleSubscriber singleSubscriber;

    private ExportToStorage_checkPermissionPermissionRequest(@NonNull MoreSettingView target,
        SingleSubscriber singleSubscriber) {
      this.weakTarget = new WeakReference<MoreSettingView>(target);
      this.singleSubscriber = singleSubscriber;
    }

    @Override
    public void proceed() {
      MoreSettingView target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, MoreSettingViewPermissionsDispatcher.PERMISSION_EXPORTTOSTORAGE_CHECKPERMISSION, REQUEST_EXPORTTOSTORAGE_CHECKPERMISSION);
    }

    /**
     * Does nothing, so a cancelled export stays pending until a permission result clears it.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MoreSettingView target = weakTarget.get();
      if (target == null) return;
      target.exportToStorage_checkPermission(singleSubscriber);
    }
  }
}
