/*
 * Drives the screenshot activity through a screen-capture request under the ScreenCapture shadow
 * and checks both answers. A granted request must start and then stop MyService, finish the
 * activity, write one display-sized JPEG at the stored quality, and share it through a chooser. A
 * refused request must only show a toast.
 */
package org.welvitra.recentappswitcher.edgeService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import org.welvitra.recentappswitcher.service.MyService;

import start.ScreenCapture;

/** The app's own screenshot, on the device's screen capture as the start command stands in for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenCapture.class)
public class ScreenshotActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity, which must already have asked for a result with an intent that
     * ScreenCapture.asks accepts. It answers that intent, then idles the main looper so work
     * posted on the result has run before the caller asserts.
     */
    private Activity answer(int resultCode, Intent data) {
        Activity screen = Robolectric.buildActivity(ScreenshotActivity.class).setup().get();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(ScreenCapture.asks(asked));
        shadowOf(screen).receiveResult(asked, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void anAllowedCaptureIsWrittenAtTheQualityIntoTheFolderAndShared() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Shots");
        // Quality 90 feeds the quantizer check below, and the folder is where files are counted;
        // with action 1 a share chooser is expected.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putInt("screenshot_quality_app", 90)
                .putInt("screenshot_action", 1).putString("screenshotsFolder", folder.getPath()).commit();
        Activity screen = answer(Activity.RESULT_OK, ScreenCapture.allowed());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        File[] written = folder.listFiles();
        assertEquals(1, written.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(written[0].getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // Only the header is decoded, and the size must equal the display metrics, so the capture
        // is neither scaled nor cropped.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, bounds.outWidth);
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, bounds.outHeight);
        // The first luminance quantizer of a JPEG at quality 90: the standard 16 scaled to 20 %.
        byte[] jpeg = Files.readAllBytes(written[0].toPath());
        // Scans for the DQT marker bytes FF DB; if the file holds none, the index runs past the
        // array.
        int dqt = 0;
        while ((jpeg[dqt] & 0xFF) != 0xFF || (jpeg[dqt + 1] & 0xFF) != 0xDB) dqt++;
        // After the marker come two length bytes and one precision/table-id byte, so the first
        // table value is five bytes on.
        assertEquals(3, jpeg[dqt + 5]);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared content URI must read back exactly the bytes on disk.
        assertArrayEquals(jpeg, app.getContentResolver().openInputStream(uri).readAllBytes());

        // The earlier service entries were already consumed, so a null next service means this
        // refused request started none, and the folder keeps the single earlier file.
        answer(Activity.RESULT_CANCELED, null);
        assertEquals("Screen capture was not allowed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, folder.listFiles().length);
    }
}
