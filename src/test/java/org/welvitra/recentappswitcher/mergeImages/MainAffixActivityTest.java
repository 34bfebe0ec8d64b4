/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the screen that joins
 * pictures from the Pictures folder into one image. setUp writes two blank 120 x 80 PNGs and
 * grants READ_MEDIA_IMAGES before building the screen. Tests tap list rows to select pictures,
 * press the affix button, adjust the sizing dialog and press Save. The saved file is read from the
 * data of the view intent the screen then starts. The static affix method is also checked directly
 * on in-memory bitmaps.
 */
package org.welvitra.recentappswitcher.mergeImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainAffixActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainAffixActivity screen;

    /** Two pictures of 120 x 80 in Pictures, with the permission to read them. */
    @Before
    public void openWithTwoPictures() throws Exception {
        // Marked mounted first so the public Pictures directory can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[] {"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // PNG is lossless, so the quality of 100 has no effect; the pictures are left
                // fully transparent.
                Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen = Robolectric.buildActivity(MainAffixActivity.class).setup().get();
    }

    /**
     * Stops as soon as done holds, after at most 200 passes of idle plus a 10 ms sleep (about 2
     * s), then asserts the condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void select(int... positions) {
        RecyclerView list = screen.findViewById(R.id.list);
        // Positions index the RecyclerView's attached children, so only rows already laid out can
        // be selected.
        for (int position : positions) list.getChildAt(position).performClick();
    }

    /** Merge, then Save in the size dialog (after the change the test makes to it): the saved file. */
    private File merge(java.util.function.Consumer<ImageSizingDialog> change) throws Exception {
        screen.findViewById(R.id.affixButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The sizing dialog is found by its tag "sizing" in the platform fragment manager, so the
        // change is made before Save is pressed.
        change.accept((ImageSizingDialog) screen.getFragmentManager().findFragmentByTag("sizing"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for either outcome. A toast means the merge failed, and the next assertion turns
        // that into a failure showing its text.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        return new File(shadowOf(screen).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void twoPicturesSideBySideAreSavedAndShownWithTheSumOfTheirWidths() throws Exception {
        select(0, 1);
        // Nothing changed in the dialog: side by side the width is 120 + 120 = 240 at height 80,
        // which the viewer shows as its subtitle once it appears.
        File saved = merge(dialog -> { });
        Intent view = new Intent(app, ViewerActivity.class).setData(android.net.Uri.fromFile(saved));
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, view).setup().get();
        Toolbar toolbar = viewer.findViewById(R.id.appbar_toolbar);
        waitFor(() -> toolbar.getSubtitle() != null);
        assertEquals("240 x 80 px", toolbar.getSubtitle().toString());
        assertEquals(saved.getName(), toolbar.getTitle().toString());
    }

    @Test
    public void stackedWithSpacingAtHalfScaleAsJpeg() throws Exception {
        screen.findViewById(R.id.settingStackHorizontally).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second argument, 10, is the spacing in pixels, as the 85 px height below confirms.
        screen.onSpacingChosen(0, 10);
        select(0, 1);
        // Format position 1 gives a .jpg file. Progress 49 gives half size: stacked with 10 px
        // spacing the image is 120 x (80 + 10 + 80) = 120 x 170, halved to 60 x 85.
        File saved = merge(dialog -> {
            ((Spinner) dialog.getDialog().findViewById(R.id.formatSpinner)).setSelection(1);
            dialog.inputScaleSeek.setProgress(49);
        });
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(60, result.getWidth());
        assertEquals(85, result.getHeight());
    }

    @Test
    public void withOnePictureItSaysSoAndMergesNothing() throws Exception {
        select(0);
        screen.findViewById(R.id.affixButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With one picture selected, the screen shows merge_need_two as a toast and opens no
        // dialog.
        assertEquals(app.getString(R.string.merge_need_two), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Scaled to the largest (or smallest) width of a column, the fill colour in the spacing. */
    @Test
    public void aColumnScalesEachPictureToOneWidthAndFillsTheSpacing() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        Bitmap narrow = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // A column (false) with 4 px spacing, scaled to the largest width (true), filled red. The
        // 50 x 50 picture grows to 100 x 100, giving 50 + 4 + 100 = 154 rows. Row 52 lies in the
        // gap, row 10 in the blue picture, and row 100 in the transparent scaled picture, where
        // the red fill shows through.
        Bitmap largest = MainAffixActivity.affix(List.of(wide, narrow), false, 4, true, Color.RED);
        assertEquals(100, largest.getWidth());
        assertEquals(50 + 4 + 100, largest.getHeight());
        assertEquals(Color.RED, largest.getPixel(10, 52));
        assertEquals(Color.BLUE, largest.getPixel(10, 10));
        assertEquals(Color.RED, largest.getPixel(10, 100));
        // Scaled to the smallest width, the 100 x 50 picture shrinks to 50 x 25, so the height is
        // 25 + 0 + 50 = 75.
        Bitmap smallest = MainAffixActivity.affix(List.of(wide, narrow), false, 0, false, 0);
        assertEquals(50, smallest.getWidth());
        assertEquals(25 + 50, smallest.getHeight());
    }
}
