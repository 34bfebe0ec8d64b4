package start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's screen capture, which Robolectric lacks: the consent screen's answer
 * hands over a projection, and each virtual display made from it gets one frame of its size on its
 * surface, black with the top window drawn on it where there is one.
 */
@Implements(MediaProjection.class)
public class ScreenCapture {
    private Context context;
    private final List<MediaProjection.Callback> callbacks = new ArrayList<>();

    /** Whether the app's screen asks for this: the system's screen capture consent. */
    public static boolean asks(Intent intent) {
        Intent consent = RuntimeEnvironment.getApplication().getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        return intent != null && consent.filterEquals(intent);
    }

    /** The consent screen's data when the user allows the capture. */
    public static Intent allowed() {
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        return new Intent().putExtras(token);
    }

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        this.context = context;
    }

    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        callbacks.add(callback);
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags, Surface surface,
            VirtualDisplay.Callback callback, Handler handler) {
        if (callbacks.isEmpty()) throw new IllegalStateException("Must register a callback before starting capture");
        VirtualDisplay display = context.getSystemService(DisplayManager.class).createVirtualDisplay(name, width, height, dpi, surface, 0, callback, handler);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown() && windows.get(i).getWidth() > 0) {
                windows.get(i).draw(canvas);
                break;
            }
        }
        Canvas posted = surface.lockHardwareCanvas();
        posted.drawBitmap(frame, 0, 0, null);
        surface.unlockCanvasAndPost(posted);
        return display;
    }

    @Implementation
    protected void stop() {
        for (MediaProjection.Callback callback : callbacks) callback.onStop();
    }
}
