/*
 * Builds QR codes from the text field, lets non-free users choose a color or overlay a logo, and
 * saves or shares the current image. Each create, color or logo action first writes the field's
 * text to shared preferences under text_qr_key and clears the saved flag. The logo path reads that
 * text and the stored color back from preferences when the gallery pick returns with request code
 * 2. qrBitmap holds the latest code, and savedFile with saved tracks whether it is already on
 * disk, so save and share reuse one file until the next change.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.ids.RealmHelper;
import app.ids.StringResIds;
import barcode.ScanException;
import org.welvitra.recentappswitcher.base.BaseActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import databinding.QrCodeGeneralBinding;
import app.permission.SettingsDialogs;
import qrcode.QrCodeUtils;
import util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

public class QrCodeGeneralActivity extends BaseActivity implements ColorPickerDialogListener {

    protected QrCodeGeneralBinding binding;
    /**
     * Starts black on every launch and changes only through onColorSelected, which also stores it
     * under color_default_qr_key.
     */
    private int qrColor = Color.BLACK;
    private String qrText;
    private Bitmap qrBitmap = null;
    private File savedFile = null;
    /**
     * True once the current qrBitmap has been written to savedFile. The create, color and logo
     * actions reset it so the next save writes a new file.
     */
    private boolean saved = false;

    /**
     * When nothing has focus, a fresh View stands in so the call still has a view whose window
     * token it can pass.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void clearBinding() {
        binding = null;
    }

    @Override
    public void onDialogDismissed(int position) {
    }

    /**
     * onCreate uses binding right after super.onCreate returns, so the binding must be inflated by
     * then.
     */
    @Override
    protected void setupContentView() {
        binding = QrCodeGeneralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Re-encodes the current text in qrColor after a color choice. It has no free-user check,
     * shows nothing when the trimmed text is empty, and only logs a ScanException.
     */
    public void generateQrFromText() {
        try {
            qrText = binding.qrTextInput.getText().toString();
            SharedPreferences prefs = getSharedPreferences();
            prefs.edit().putString("text_qr_key", qrText).apply();
            if (!"".equals(qrText.trim())) {
                qrBitmap = QrCodeUtils.encodeQr(qrText, true, qrColor);
                if (qrBitmap != null) {
                    Toast.makeText(QrCodeGeneralActivity.this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                    binding.qrImage.setImageBitmap(qrBitmap);
                } else {
                    Toast.makeText(QrCodeGeneralActivity.this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ScanException e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the same fit-within 720x1280 downscaling as the scanner's loader, and returns null
     * on any exception.
     */
    public Bitmap loadBitmap(Uri contentUri) {
        Bitmap bm = null;
        ContentResolver cr = null;
        this.getContentResolver().notifyChange(contentUri, null);
        cr = this.getContentResolver();

        try {
            bm = MediaStore.Images.Media.getBitmap(cr, contentUri);

            float actualWidth, actualHeight;
            actualWidth = bm.getWidth();
            actualHeight = bm.getHeight();
            float maxSize = 720;
            float maxHeight = 1280;

            float downscaleFactor = Math.min(maxSize / actualWidth, maxHeight / actualHeight);

            //Ignore if downscaleFavtor is bigger then 1
            if (downscaleFactor < 1) {
                bm = QrCodeUtils.scaleBitmap(bm,
                        downscaleFactor,
                        downscaleFactor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bm;
    }

    public void openColorPicker() {
        SettingsDialogs.INSTANCE.showColorPicker(1, this, qrColor);
    }

    /**
     * Free users get the pro dialog. Otherwise the text is stored and, if it is not blank, the
     * color picker opens with dialog id 1, which onColorSelected matches.
     */
    public void pickColorQr(View view) {
        saved = false;
        if (RealmHelper.isFreeUser(this)) {
            RealmHelper.showProDialog(this);
        } else {
            qrText = binding.qrTextInput.getText().toString();
            SharedPreferences prefs = getSharedPreferences();
            prefs.edit().putString("text_qr_key", qrText).apply();
            if (!"".equals(qrText.trim())) {
                openColorPicker();
            } else {
                Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * After the same checks, opens the gallery with request code 2. onActivityResult reads the
     * text stored here back from preferences rather than from the field.
     */
    public void pickLogoQr(View view) {
        saved = false;
        if (RealmHelper.isFreeUser(this)) {
            RealmHelper.showProDialog(this);
        } else {
            qrText = binding.qrTextInput.getText().toString();
            SharedPreferences prefs = getSharedPreferences();
            prefs.edit().putString("text_qr_key", qrText).apply();
            if (!"".equals(qrText.trim())) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
            } else {
                Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hides the keyboard, then for non-free users encodes the text in qrColor and shows the
     * result. Blank text and a null bitmap each get their own toast.
     */
    public void createQr(View view) {
        saved = false;
        hideKeyboard(this);
        if (RealmHelper.isFreeUser(this)) {
            RealmHelper.showProDialog(this);
        } else {
            try {
                qrText = binding.qrTextInput.getText().toString();
                SharedPreferences prefs = getSharedPreferences();
                prefs.edit().putString("text_qr_key", qrText).apply();
                if (!"".equals(qrText.trim())) {
                    qrBitmap = QrCodeUtils.encodeQr(qrText, true, qrColor);
                    if (qrBitmap != null) {
                        Toast.makeText(this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                        binding.qrImage.setImageBitmap(qrBitmap);
                    } else {
                        Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
                }
            } catch (ScanException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2) {
                // The picked image, or null if loading failed, becomes the logo. Text and color
                // come from preferences, defaulting to empty and black, and any exception is only
                // logged.
                Bitmap bitmap = loadBitmap(data.getData());
                try {
                    SharedPreferences prefs = getSharedPreferences();
                    String text = prefs.getString("text_qr_key", "");
                    int color = prefs.getInt("color_default_qr_key", Color.BLACK);
                    qrBitmap = QrCodeUtils.encodeQrWithLogo(bitmap, text, true, color);
                    if (qrBitmap != null) {
                        Toast.makeText(QrCodeGeneralActivity.this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                        binding.qrImage.setImageBitmap(qrBitmap);
                    } else {
                        Toast.makeText(QrCodeGeneralActivity.this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on binding being non-null once super.onCreate returns.
        binding.scanButton.setOnClickListener(this::scanCode);
        binding.createButton.setOnClickListener(this::createQr);
        binding.colorButton.setOnClickListener(this::pickColorQr);
        binding.logoButton.setOnClickListener(this::pickLogoQr);
        binding.saveButton.setOnClickListener(this::saveQr);
        binding.shareButton.setOnClickListener(this::shareQr);


        String disableString = getString(StringResIds.customizeQr);
        if (RealmHelper.isFreeUser(this)) {
            disableString += "(Pro only)";
            binding.customizeLabel.setText(disableString);
        }

        // Request code 3 matches onRequestPermissionsResult, which reports a denial only for the
        // first entry, the camera.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing until a code exists. An already-saved bitmap just reports its existing path
     * instead of being written again.
     */
    public void saveQr(View view) {
        if (qrBitmap != null) {
            if (!saved) {
                saveQrImage();
            } else {
                Toast.makeText(this, "Save success:" + savedFile.getPath(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void scanCode(View view) {
        hideKeyboard(this);
        Intent intent = new Intent(this, QrCodeDialodActivity.class);
        // NEW_TASK together with MULTIPLE_TASK starts the scanner in a new task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(intent);
    }

    /**
     * Creates a new .jpg file and marks it saved before writing. If compression throws, an error
     * toast is shown and the flag is cleared, and the stream is closed in either case. From API
     * level R on, the JPEG goes to the stream from FileUtils.openImageOutputStream; on earlier
     * levels it is written straight to savedFile. The media-scanner broadcast for savedFile
     * follows.
     */
    public void saveQrImage() {
        savedFile = FileUtils.createImageFile(this, ".jpg");
        saved = true;
        OutputStream outputStream = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outputStream = FileUtils.openImageOutputStream(this, ".jpg");
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                outputStream = new FileOutputStream(savedFile);
            }
            // Quality 100 is the highest JPEG quality setting.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(QrCodeGeneralActivity.this, "Save image Error", Toast.LENGTH_SHORT).show();
            saved = false;
        } finally {
            FileUtils.closeQuietly(outputStream);
        }
        if (saved) {
            Toast.makeText(QrCodeGeneralActivity.this, "Save success:" + savedFile.getPath(), Toast.LENGTH_SHORT).show();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
    }

    public void shareQr(View view) {
        if (qrBitmap != null) {
            // An existing savedFile is shared again; the image is saved first when the current
            // bitmap has not been saved yet.
            if (!saved) {
                saveQrImage();
            }
            shareQrImage();
        }
    }

    public void shareQrImage() {
        // The content URI comes from FileProvider with the app's authority string, and the
        // read-grant flag lets the chosen app open it.
        Uri uri = FileProvider.getUriForFile(this, getString(StringResIds.fileProviderAuthority), savedFile);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setDataAndType(uri, "image/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(StringResIds.shareQrTitle)));
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Dialog id 1 is the one openColorPicker uses. The chosen color is kept in the field and
        // in preferences, and then the code is re-encoded in it straight away.
        if (dialogId == 1) {
            qrColor = color;
            SharedPreferences prefs = getSharedPreferences();
            prefs.edit().putInt("color_default_qr_key", qrColor).apply();
            generateQrFromText();
        }
    }

    @Override
    public void clear() {

    }
}
