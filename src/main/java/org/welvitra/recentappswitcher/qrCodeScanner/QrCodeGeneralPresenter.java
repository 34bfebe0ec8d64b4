/*
 * Presenter for the QR screen that only passes view attachment on to BasePresenter. The nested
 * View interface lists the callbacks the attached view must implement, among them producing a
 * Bitmap from a Uri.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import android.graphics.Bitmap;
import android.net.Uri;

import org.welvitra.recentappswitcher.base.BasePresenter;
import org.welvitra.recentappswitcher.base.PresenterView;

public class QrCodeGeneralPresenter extends BasePresenter<QrCodeGeneralPresenter.View, QrCodeGeneralModel> {

    public QrCodeGeneralPresenter(QrCodeGeneralModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
    }

    public interface View extends PresenterView {
        void createQrNormal();
        void saveImageQr();
        void sentQrImage();
        Bitmap getBitmapFromUri(Uri uri);
    }
}
