/*
 * Robolectric tests of the QR screens. QrCodeGeneralActivity creates, saves and shares a code for
 * paid users and shows a pro notice to others. QrCodeDialodActivity decodes a code from a picture
 * picked from the gallery. The paid state is the "realmsm" flag that setPaid writes before each
 * activity is built. Native graphics mode makes bitmaps draw and encode for real, so a saved code
 * can be decoded again. The Start.MediaImages shadow is installed for every test.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;

import start.Start;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.MediaImages.class)
public class QrCodeTest {
    /**
     * Mounted external storage, with its public directory at the storage root, gives saves
     * somewhere to write. The shadow media player gives any source a 100 ms length with no
     * preparation delay.
     */
    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * commit() writes at once, so the flag is in place before the next activity reads it.
     */
    private static void setPaid(boolean paid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
                .edit().putBoolean("realmsm", paid).commit();
    }

    /** Lets the decoding thread finish and its result reach the main looper. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling and sleeping 25 ms give the decoding thread about half a second.
        // Each idle runs whatever results it has posted so far.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Opens the scan dialog and answers its gallery pick with the file. */
    private static QrCodeDialodActivity scan(File picture) throws InterruptedException {
        // Building the dialog activity shows the scanner dialog, which holds the pick button.
        QrCodeDialodActivity dialog = Robolectric.buildActivity(QrCodeDialodActivity.class).setup().get();
        shadowOf(dialog).getNextStartedActivity(); // the permission request of onCreate
        ((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.qr_pick_image_button)).performClick();
        // The pick button must start a gallery pick for a result. Answering it with RESULT_OK and
        // the file's Uri as data hands the picture to the activity, which starts decoding it.
        Intent pick = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(dialog).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        return dialog;
    }

    @Test
    public void aPaidUsersCodeIsSavedSharedAndReadBackFromThePickedFile() throws Exception {
        setPaid(true);
        QrCodeGeneralActivity screen = Robolectric.buildActivity(QrCodeGeneralActivity.class).setup().get();
        // Create draws the code into qrImage, so a drawable there means a code was built.
        screen.binding.qrTextInput.setText("https://example.com/qr");
        screen.binding.createButton.performClick();
        assertNotNull(screen.binding.qrImage.getDrawable());

        // The save toast is "Save success:" followed by the saved path. Removing the prefix gives
        // the file to check.
        screen.binding.saveButton.performClick();
        String saved = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(saved, saved.startsWith("Save success:"));
        File file = new File(saved.substring("Save success:".length()));
        assertTrue(file.length() > 0);

        // Share starts a chooser. The real share intent is its EXTRA_INTENT, which carries the
        // image as EXTRA_STREAM through the app's FileProvider authority.
        screen.binding.shareButton.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("org.welvitra.recentappswitcher.fileprovider", uri.getAuthority());
        // Reading through the content resolver must yield as many bytes as the saved file.
        try (InputStream shared = screen.getContentResolver().openInputStream(uri)) {
            assertEquals(file.length(), shared.readAllBytes().length);
        }

        // Scanning the saved file closes the round trip: the result dialog shows the text that was
        // encoded.
        scan(file);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("https://example.com/qr", ((TextView) result.findViewById(R.id.qr_result_text)).getText().toString());
    }

    @Test
    public void anUnpaidUserIsToldThatCodesColoursAndLogosArePro() {
        setPaid(false);
        QrCodeGeneralActivity screen = Robolectric.buildActivity(QrCodeGeneralActivity.class).setup().get();
        // The customise label marks the feature "(Pro only)" for unpaid users.
        assertTrue(screen.binding.customizeLabel.getText().toString().endsWith("(Pro only)"));
        shadowOf(screen).getNextStartedActivity(); // the permission request of onCreate
        screen.binding.qrTextInput.setText("hello");
        // Create, colour and logo each show the same pro notice and do nothing else. Each notice
        // is dismissed so the next check reads a fresh dialog.
        for (android.view.View button : new android.view.View[] {screen.binding.createButton, screen.binding.colorButton, screen.binding.logoButton}) {
            button.performClick();
            AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(told.isShowing());
            assertEquals("This feature comes with the pro version.", ((TextView) told.findViewById(android.R.id.message)).getText().toString());
            told.dismiss();
        }
        // No code was drawn and no activity was started, because the permission request was
        // already taken off the queue. Save shows no toast.
        assertNull(screen.binding.qrImage.getDrawable());
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.binding.saveButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWithoutACodeIsReportedUnreadable() throws Exception {
        // A blank 64 by 64 PNG that holds no code.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan(picture);
        assertEquals("Unable to read the Code", ShadowToast.getTextOfLatestToast());
        // no result dialog over the scanner
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.qr_pick_image_button));
    }
}
