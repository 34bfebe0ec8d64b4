/*
 * The whole editing state is one mutable bitmap, sticker. onActivityResult makes it from the
 * picked image, erase punches transparent circles into it in place, and save writes it as PNG.
 * Across a configuration change the bitmap is kept through onRetainCustomNonConfigurationInstance
 * and a pending pick through the "picking" flag. This way onCreate neither opens the gallery a
 * second time nor loses the edits.
 */
package org.welvitra.recentappswitcher.eraserphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.welvitra.recentappswitcher.R;

/**
 * The eraser editor: opens on a picture picked from the gallery; dragging over it erases, under
 * the brush's ring above the finger, to transparent; Save adds the result as a sticker to
 * Pictures/CreateStickers, the folder that the sticker list shows.
 */
public class MainEraserActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    /** A larger picture is scaled down to this longest side, enough for an icon. */
    private static final int MAX_SIDE = 1024;
    /**
     * Handed to brush.setMode while a finger erases. CURSOR_MODE is handed over when it lifts or
     * the gesture ends.
     */
    private static final int ERASE_MODE = 2;
    private static final int CURSOR_MODE = 1;
    private static final String PICKING = "picking";

    private ImageView image;
    private BrushView brush;
    private Bitmap sticker;
    /** A gallery pick is on its way; its answer reaches onActivityResult, also after a recreation. */
    private boolean picking;
    /**
     * Reused on every touch to map view points into bitmap pixels.
     */
    private final Matrix toBitmap = new Matrix();
    /**
     * Clears to transparent, not paint, once its CLEAR mode is set in onCreate.
     */
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_eraser);
        image = findViewById(R.id.eraser_image);
        brush = findViewById(R.id.eraser_brush);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        findViewById(R.id.eraser_back).setOnClickListener(v -> finish());
        findViewById(R.id.eraser_save).setOnClickListener(v -> save());
        brush.setOnTouchListener((v, event) -> erase(event));
        // A bitmap kept over a rotation comes back with its edits, and no new pick starts.
        Object kept = getLastCustomNonConfigurationInstance();
        if (kept instanceof Bitmap) {
            sticker = (Bitmap) kept;
            image.setImageBitmap(sticker);
            return;
        }
        // A pick is still open from before the recreation, so a second picker is not started.
        if (savedInstanceState != null && savedInstanceState.getBoolean(PICKING)) {
            picking = true;
            return;
        }
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
            picking = true;
        } catch (ActivityNotFoundException e) {
            // Without an app to pick from, there is nothing to edit.
            finish();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return sticker;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PICKING, picking);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        picking = false;
        Bitmap picked = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data that is not a picture, and that case is
                // handled below.
                picked = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        // Nothing picked, or not a picture: there is nothing to edit.
        if (picked == null) {
            finish();
            return;
        }
        // For example, 4000x3000 gives scale 0.256 and becomes 1024x768, while 800x600 keeps scale
        // 1. The max(1, ...) keeps a 5000x2 picture at 1 pixel high instead of 0.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(picked.getWidth(), picked.getHeight()));
        picked = Bitmap.createScaledBitmap(picked, Math.max(1, Math.round(picked.getWidth() * scale)),
                Math.max(1, Math.round(picked.getHeight() * scale)), true);
        // A mutable ARGB copy is needed for the Canvas in erase to draw on.
        sticker = picked.copy(Bitmap.Config.ARGB_8888, true);
        // An opaque picture's copy is marked opaque too: erased parts must show as transparent.
        sticker.setHasAlpha(true);
        image.setImageBitmap(sticker);
    }

    /** Clears the circle under the brush's erase ring, which sits above the finger. */
    private boolean erase(MotionEvent event) {
        // Returning false before a picture exists leaves the touch unconsumed.
        if (sticker == null) return false;
        brush.centerX = event.getX();
        brush.centerY = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            brush.setMode(ERASE_MODE);
            // Inverted on every event so that it follows the image's current matrix.
            image.getImageMatrix().invert(toBitmap);
            // The point sits ringOffset above the finger, and padding is removed because the image
            // matrix maps the content area.
            float[] point = {event.getX() - image.getPaddingLeft(), event.getY() - brush.ringOffset - image.getPaddingTop()};
            toBitmap.mapPoints(point);
            // The radius is mapped too. For example, a 1024-pixel bitmap shown 512 wide turns a
            // ring radius of 40 into 80 bitmap pixels.
            new Canvas(sticker).drawCircle(point[0], point[1], toBitmap.mapRadius(brush.ringRadius), eraser);
            image.invalidate();
        } else {
            brush.setMode(CURSOR_MODE);
        }
        brush.invalidate();
        // Consuming the event keeps the later MOVE and UP of this gesture coming here.
        return true;
    }

    private void save() {
        if (sticker == null) return;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CreateStickers");
        dir.mkdirs();
        // The name carries the current time in milliseconds, so each save gets a new file.
        File file = new File(dir, "sticker_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the erased transparency, and its quality argument is ignored.
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure the editor stays open, so the edits are not lost.
            Toast.makeText(this, R.string.eraser_not_saved, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, R.string.eraser_saved, Toast.LENGTH_SHORT).show();
        finish();
    }
}
