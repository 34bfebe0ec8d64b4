/*
 * Model for the QR screen, whose clear has nothing to release.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import org.welvitra.recentappswitcher.base.BaseModel;

public class QrCodeGeneralModel extends BaseModel {
    @Override
    public void clear() {

    }
}
