package app.settings2;

import app.core.ActionHandle;
import app.state.Navigator;
import com.google.android.gms.common.api.GoogleApiClient;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The Java settings screen's view state: the flags of the Kotlin MoreSettingViewState and two of its
 * own (move button, panels). Each reduced result starts from cleared flags (reset) and sets its own.
 */
public final class ViewState extends Navigator {
    boolean resetService, updaterView, exporting, exportStorage, exportDrive, importing, exportDriveSuccess,
            exportStorageSuccess, rebootApp, connectingClientExport, connectingClientImport, moveButton, panelsCleared;
    GoogleApiClient googleApiClient;
    boolean connecdoneExport, connecdoneImport;

    /**
     * Takes every flag in order; a set bit of the mask leaves that flag at its default (false, or no
     * client), as Kotlin's default arguments do.
     */
    public ViewState(boolean resetService, boolean updaterView, boolean exporting, boolean exportStorage, boolean exportDrive,
                     boolean importing, boolean exportDriveSuccess, boolean exportStorageSuccess, boolean rebootApp,
                     boolean connectingClientExport, boolean connectingClientImport, boolean moveButton,
                     boolean panelsCleared, GoogleApiClient googleApiClient, boolean connecdoneExport,
                     boolean connecdoneImport, int mask, DefaultConstructorMarker marker) {
        boolean[] flags = {resetService, updaterView, exporting, exportStorage, exportDrive, importing, exportDriveSuccess,
                exportStorageSuccess, rebootApp, connectingClientExport, connectingClientImport, moveButton, panelsCleared,
                false, connecdoneExport, connecdoneImport};
        for (int i = 0; i < flags.length; i++) {
            if ((mask & (1 << i)) != 0) flags[i] = false;
        }
        this.resetService = flags[0];
        this.updaterView = flags[1];
        this.exporting = flags[2];
        this.exportStorage = flags[3];
        this.exportDrive = flags[4];
        this.importing = flags[5];
        this.exportDriveSuccess = flags[6];
        this.exportStorageSuccess = flags[7];
        this.rebootApp = flags[8];
        this.connectingClientExport = flags[9];
        this.connectingClientImport = flags[10];
        this.moveButton = flags[11];
        this.panelsCleared = flags[12];
        this.googleApiClient = (mask & (1 << 13)) != 0 ? null : googleApiClient;
        this.connecdoneExport = flags[14];
        this.connecdoneImport = flags[15];
    }

    public ViewState copy() {
        ViewState copy = new ViewState(resetService, updaterView, exporting, exportStorage, exportDrive, importing,
                exportDriveSuccess, exportStorageSuccess, rebootApp, connectingClientExport, connectingClientImport,
                moveButton, panelsCleared, googleApiClient, connecdoneExport, connecdoneImport, 0, null);
        copy.refreshing = refreshing;
        copy.result = result;
        return copy;
    }

    @Override
    public void reset() {
        super.reset();
        resetService = false;
        updaterView = false;
        exportStorage = false;
        moveButton = false;
        panelsCleared = false;
    }

    /** The edge service must start again to read the changed setting. */
    public ViewState clearOverlays() {
        resetService = true;
        return this;
    }

    public ViewState enableMoveButton() {
        moveButton = true;
        return this;
    }

    /** The language changed: the screen shows itself anew. */
    public ViewState clearPanels() {
        panelsCleared = true;
        return this;
    }

    /** The storage permission was answered: the backup goes on. */
    public ViewState backupCompleted() {
        exportStorage = true;
        return this;
    }

    public ViewState ignoreEffect() {
        return this;
    }

    @Override
    public ViewState refresh() {
        super.refresh();
        return this;
    }

    /** The screen reads the stored settings again. */
    public ViewState observePreferences() {
        updaterView = true;
        return this;
    }

    public ViewState withAction(ActionHandle action) {
        withResult(action);
        return this;
    }

    public ViewState withBuildAction(Completable action) {
        withResult(action);
        return this;
    }

    public boolean isResetService() {
        return resetService;
    }

    public boolean isUpdaterView() {
        return updaterView;
    }

    public boolean isExportStorage() {
        return exportStorage;
    }

    public boolean isPanelsCleared() {
        return panelsCleared;
    }
}
