/*
 * Runs as a chain of callbacks. onCreate asks for capture permission, and onActivityResult starts
 * MyService and calls capture. capture retries until the projection is handed over, then an
 * ImageReader listener takes the first frame, tears down the display, reader and projection, and
 * calls done, which writes and dispatches the file. The retries, the reader listener and the
 * virtual display all use one main-looper handler, so these steps run one after another on the
 * main thread.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.service.MyService;

/**
 * The app's own screenshot, when the device does not take it: asks for screen capture, takes one
 * frame of the display while MyService holds the projection in the foreground, writes it as a JPEG
 * at the "screenshot_quality_app" quality into "screenshotsFolder", then saves, shares or opens it
 * for editing as "screenshot_action" says. It shows no view of its own.
 */
public class ScreenshotActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Runs the retry delays and receives the reader's frames and the projection's callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("org.welvitra.recentappswitcher.shared", MODE_PRIVATE);
        // After a recreation, the permission request is already open and its answer still comes to
        // onActivityResult, so it is not asked for again.
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        // A refusal, or a missing result, ends here without starting MyService.
        if (resultCode != RESULT_OK || data == null) {
            Toast.makeText(this, R.string.screenshot_not_allowed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Intent service = new Intent(this, MyService.class);
        // From Android O on, a background start must be a foreground-service start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service);
        else startService(service);
        // With 20 tries at 100 ms, a refusal is retried for about two seconds (21 attempts) before
        // done(null) reports failure.
        capture(resultCode, data, 20);
    }

    /** The projection is handed over only once MyService runs in the foreground: until then, tries again. */
    private void capture(int resultCode, Intent data, int tries) {
        MediaProjection projection;
        try {
            projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
        } catch (SecurityException e) {
            if (tries > 0) handler.postDelayed(() -> capture(resultCode, data, tries - 1), 100);
            else done(null);
            return;
        }
        if (projection == null) {
            done(null);
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics count the system bars, so the frame covers the whole screen.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels, height = metrics.heightPixels;
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // Current Android refuses createVirtualDisplay unless a callback was registered first.
        // This empty one only meets that rule.
        projection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        // A one-slot array lets the listener reach the display, which is created only after the
        // listener is set.
        VirtualDisplay[] display = new VirtualDisplay[1];
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireNextImage();
            if (image == null) return;
            // Removing the listener keeps any later frame from being handled a second time.
            r.setOnImageAvailableListener(null, null);
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer pixels = plane.getBuffer();
            Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(pixels);
            image.close();
            display[0].release();
            r.close();
            projection.stop();
            done(Bitmap.createBitmap(padded, 0, 0, width, height));
        }, handler);
        // Created last, after the listener is in place, so the first frame is not missed.
        display[0] = projection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
    }

    /** Writes the frame, stops MyService and closes; then the chosen action runs on the file. */
    private void done(Bitmap frame) {
        // The service and the activity stop first. The rest of the method still runs, and the
        // toasts use this context.
        stopService(new Intent(this, MyService.class));
        finish();
        File file = null;
        if (frame != null) {
            String folder = preferences.getString("screenshotsFolder", null);
            // Without a chosen folder, the file goes to the app's own external
            // Pictures/Screenshots.
            File dir = folder != null ? new File(folder) : new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshots");
            file = new File(dir, "Screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            // A mkdirs failure is not checked here. It shows up when the stream fails to open,
            // which ends in the failure toast.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG quality runs from 0 to 100, with 100 as the default.
                frame.compress(Bitmap.CompressFormat.JPEG, preferences.getInt("screenshot_quality_app", 100), out);
            } catch (IOException e) {
                file = null;
            }
        }
        if (file == null) {
            Toast.makeText(this, R.string.screenshot_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // 0 only saves, 1 shares, and any other value opens an editor.
        int action = preferences.getInt("screenshot_action", 0);
        if (action == 0) {
            Toast.makeText(this, getString(R.string.screenshot_saved, file.getPath()), Toast.LENGTH_SHORT).show();
            return;
        }
        // The file provider's paths must cover the chosen folder, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file);
        Intent intent = action == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setDataAndType(uri, "image/jpeg")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                : new Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/jpeg")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(action == 1 ? R.string.screenshot_share : R.string.screenshot_edit)));
    }
}
