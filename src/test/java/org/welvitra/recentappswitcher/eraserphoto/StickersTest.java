/*
 * Exercises two sticker screens on mounted fake external storage, using 40×40 single-colour PNGs.
 * One test seeds a StageItem in the default Realm, taps the first sticker in the list screen and
 * expects the item's icon to become a 512-pixel-wide image. The others drive the eraser from its
 * photo pick either to a saved sticker with a transparent spot or to a closed screen with nothing
 * saved.
 */
package org.welvitra.recentappswitcher.eraserphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import app.model.StageItem;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private File stickers;

    /**
     * Before each test, storage is marked mounted and the CreateStickers folder under public
     * Pictures is created, so later listings see an existing, initially empty directory.
     */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        stickers = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CreateStickers");
        stickers.mkdirs();
    }

    /**
     * Writes a 40×40 bitmap filled with one colour as a lossless PNG and returns the same file;
     * the fixed size makes pixel (20, 20) the centre and (0, 0) a corner.
     */
    private static File picture(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aTappedStickerBecomesTheIconOfTheItemsState() throws Exception {
        picture(new File(stickers, "a.png"), Color.RED);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            StageItem wifi = new StageItem();
            wifi.setType("action_");
            wifi.setName("action_0");
            r.copyToRealm(wifi);
        });
        // The extras pick the item by "action_0" with state 2; the sticker folder holds only
        // a.png, so grid position 0 is that file.
        Intent intent = new Intent(app, ListStickersActivity.class).putExtra("itemId", "action_0").putExtra("state", 2);
        ListStickersActivity list = Robolectric.buildActivity(ListStickersActivity.class, intent).setup().get();
        GridView grid = list.findViewById(R.id.pictureGridView);
        grid.performItemClick(null, 0, 0);

        StageItem wifi = realm.where(StageItem.class).equalTo("itemId", "action_0").findFirst();
        // The 40-pixel source comes back 512 pixels wide, so the chosen picture is scaled before
        // being stored as the icon, and the preview stays unset.
        assertEquals(512, BitmapFactory.decodeByteArray(wifi.getIcon(), 0, wifi.getIcon().length).getWidth());
        assertNull(wifi.getPreview());
        assertTrue(list.isFinishing());
        // Deletes every StageItem and closes Realm so the shared default instance holds nothing
        // for later tests.
        realm.executeTransaction(r -> r.delete(StageItem.class));
        realm.close();
    }

    @Test
    public void theEraserClearsUnderItsRingAndSavesASticker() throws Exception {
        ActivityController<MainEraserActivity> controller = Robolectric.buildActivity(MainEraserActivity.class).setup();
        MainEraserActivity eraser = controller.get();
        // Setup alone must already have sent an ACTION_PICK request, which is answered with a file
        // URI to a solid blue photo. Only then is the activity made visible, so the brush view has
        // a measured size.
        Intent pick = shadowOf(eraser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = picture(new File(app.getCacheDir(), "photo.png"), Color.BLUE);
        shadowOf(eraser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        controller.visible();

        BrushView brush = eraser.findViewById(R.id.eraser_brush);
        // The touch goes ringOffset below the view's centre while the test expects the cleared
        // spot at the photo's centre, so erasing is expected ringOffset away from the finger.
        float x = brush.getWidth() / 2f, y = brush.getHeight() / 2f + brush.ringOffset;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a single dab with no movement.
        brush.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        eraser.findViewById(R.id.eraser_save).performClick();

        File[] saved = stickers.listFiles();
        assertEquals(1, saved.length);
        Bitmap sticker = BitmapFactory.decodeFile(saved[0].getPath());
        // The centre is fully transparent while the corner is still opaque blue, so only the area
        // under the ring was erased.
        assertEquals(0, Color.alpha(sticker.getPixel(20, 20)));
        assertEquals(Color.BLUE, sticker.getPixel(0, 0));
        assertEquals("Sticker saved", ShadowToast.getTextOfLatestToast());
        assertTrue(eraser.isFinishing());
    }

    @Test
    public void theEraserClosesWithoutASaveWhenNothingIsPicked() {
        MainEraserActivity eraser = Robolectric.buildActivity(MainEraserActivity.class).setup().get();
        Intent pick = shadowOf(eraser).getNextStartedActivityForResult().intent;
        shadowOf(eraser).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(eraser.isFinishing());
        // A cancelled pick finishes the eraser and leaves the sticker folder empty.
        assertFalse(stickers.list().length > 0);
    }
}
