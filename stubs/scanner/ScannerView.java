// Stand-in for the barcode scanner library's camera preview view (a device's view, with no camera here): it shows nothing and delivers no scan; a code from a picked image is decoded by the app itself.
package scanner;

import android.content.Context;
import android.widget.FrameLayout;

import barcode.ScanResult;

public class ScannerView extends FrameLayout {
    private ResultHandler resultHandler;

    public interface ResultHandler {
        void handleResult(ScanResult result);
    }

    public ScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    public void setAspectTolerance(float aspectTolerance) {
    }

    public void setFlash(boolean flash) {
    }
}
