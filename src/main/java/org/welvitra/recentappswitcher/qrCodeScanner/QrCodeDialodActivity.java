/*
 * Hosts a full-width scanner dialog inside an otherwise bare activity, with the camera preview
 * running between onResume and onPause. A decoded code arrives either from the live ScannerView
 * through handleResult or from a gallery image picked with request code 5, which loadBitmap
 * downscales and decodeBitmap decodes. Both paths end in showResultDialog, which vibrates, beeps
 * and offers search, copy and share actions for the text. Every way out of that result dialog
 * hands the activity back to the scanner as its result handler. Dismissing the outer dialog
 * finishes the activity.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.RawResIds;
import app.ids.ResourceIds;
import app.StyleResIds;
import barcode.ScanResult;
import qrcode.QrCodeUtils;
import scanner.ScannerView;
import app.tasks.BackgroundTask;

import java.io.IOException;
import java.util.Objects;

public class QrCodeDialodActivity extends AppCompatActivity implements ScannerView.ResultHandler {
    private ScannerView scannerView;
    private ViewGroup scannerContainer;
    private ImageView pickImageButton;
    private ImageView closeButton;
    private ImageView flashButton;
    /**
     * Mirrors the torch state so each flash-button tap flips it; it starts false, so the first tap
     * turns the flash on.
     */
    private boolean flashOn = false;
    /**
     * Created by prepareBeep and released in onDestroy; null means no beep is available, and
     * vibrateAndBeep then only vibrates.
     */
    private MediaPlayer beepPlayer;

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds after each playback so the next start() in vibrateAndBeep plays the beep
            // from its beginning.
            mp.seekTo(0);
        }
    };

    /**
     * Builds the beep player at most once, because the null check makes the calls from onCreate
     * and onResume harmless repeats. The raw resource is read through its file descriptor, start
     * offset and length, and the descriptor is closed once the data source is set.
     */
    private void prepareBeep() {
        if (beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(RawResIds.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // On an I/O failure the half-built player is released and the field is left null,
                // so later scans vibrate without beeping. The descriptor is closed again here, and
                // any second close error is ignored.
                beepPlayer.release();
                beepPlayer = null;
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The visible UI is this dialog rather than a content view of the activity. Closing it by
        // any means ends the activity through the dismiss listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleResIds.dialogTheme);
        builder.setView(LayoutIds.qrScannerDialog);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Copies the shown window's attributes and overrides only the size, so the dialog spans
        // the screen width while its height follows the layout.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(alert.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alert.getWindow().setAttributes(layoutParams);

        // Request code 1 ties this request to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        flashButton = alert.findViewById(ResourceIds.flashButton);
        pickImageButton = alert.findViewById(ResourceIds.pickImageButton);
        closeButton = alert.findViewById(ResourceIds.closeButton);
        scannerContainer = alert.findViewById(ResourceIds.scannerContainer);
        scannerView = new ScannerView(this);
        scannerView.setAutoFocus(true);
        scannerView.setAspectTolerance(0.5f);
        scannerContainer.addView(scannerView);

        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flashOn) {
                    v.setBackgroundResource(DrawableIds.flashOn);
                    Toast.makeText(getApplicationContext(), "Flashlight turned on", Toast.LENGTH_SHORT).show();
                    scannerView.setFlash(true);
                    flashOn = true;
                } else {
                    v.setBackgroundResource(DrawableIds.flashOff);
                    Toast.makeText(getApplicationContext(), "Flashlight turned off", Toast.LENGTH_SHORT).show();
                    scannerView.setFlash(false);
                    flashOn = false;
                }
            }
        });

        pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 5);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prepareBeep();

    }

    @Override
    protected void onDestroy() {
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first grant result, for CAMERA, is checked, so storage denials are not
            // reported. An empty array, as when the request is interrupted, counts as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again before each start so handleResult keeps receiving scans after
        // every resume.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        prepareBeep();
    }

    @Override
    public void handleResult(final ScanResult scanResult) {
        showResultDialog(scanResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Request code 5 is the gallery pick started by the pick-image button; other codes,
            // cancelled picks and missing data leave the scanner running.
            if (requestCode == 5) {
                decodeFromIntent(data);
            }
        }
    }

    private void decodeFromIntent(Intent data) {
        decodeBitmap(loadBitmap(data.getData()));
    }

    /**
     * Each button dismisses the dialog itself and then calls resumeCameraPreview, because
     * dismiss() does not fire the cancel listener. The cancel listener covers cancelling, such as
     * the back key, which setCancelable(true) allows.
     */
    private void showResultDialog(final ScanResult result) {
        vibrateAndBeep();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(LayoutIds.qrResultDialog);

        Objects.requireNonNull(dialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        TextView resultBody = dialog.findViewById(ResourceIds.resultText);
        resultBody.setText(result.getText());
        ImageView imgResult = dialog.findViewById(ResourceIds.resultImage);
        imgResult.setImageResource(DrawableIds.qrResultIcon);
        ImageButton search = dialog.findViewById(ResourceIds.searchButton);
        ImageButton copy = dialog.findViewById(ResourceIds.copyButton);
        ImageButton share = dialog.findViewById(ResourceIds.shareButton);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (Patterns.WEB_URL.matcher(result.getText()).matches()) {
                    url = result.getText();
                    if (!url.contains("://")) {
                        url = "http://" + url;
                    }
                } else {
                    url = "http://www.google.com/#q=" + result.getText();
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                dialog.dismiss();
                scannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", result.getText());
                Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                scannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, result.getText());
                startActivity(Intent.createChooser(sendIntent, "Share "));
                dialog.dismiss();
                scannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                scannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * QrCodeUtils.decodeQr runs in doInBackground, and onPostExecute either shows the result
     * dialog or a toast when nothing was decoded.
     */
    private void decodeBitmap(Bitmap bitmap) {
        new BackgroundTask<Void, Void, ScanResult>() {
            @Override
            protected void onError(Exception e) {

            }

            @Override
            protected void onPostExecute(ScanResult barcodeObjectList) {
                super.onPostExecute(barcodeObjectList);
                // A null result and one whose text is empty after trimming are both treated as
                // unreadable, so whitespace-only codes never reach the result dialog.
                if (barcodeObjectList == null || barcodeObjectList.getText().trim().isEmpty()) {
                    Toast.makeText(QrCodeDialodActivity.this, "Unable to read the Code", Toast.LENGTH_LONG).show();
                } else {
                    showResultDialog(barcodeObjectList);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected ScanResult doInBackground(Void params) {
                return QrCodeUtils.decodeQr(bitmap);
            }
        }.execute();
    }

    private void vibrateAndBeep() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds when the service is available, then plays the beep only if
        // prepareBeep succeeded.
        if (vibrator != null) vibrator.vibrate(200);
        if (beepPlayer != null) {
            beepPlayer.start();
        }
    }

    /**
     * Loads a bitmap from a content URI and shrinks it to fit within 720 wide by 1280 high,
     * passing one factor for both axes. Any exception while loading or scaling makes it return
     * null.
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

            // The smaller ratio wins so both limits hold. For example, 1440x2560 gives min(0.5,
            // 0.5) = 0.5, and 1080x1080 gives min(0.667, 1.185) = 0.667. A 500x500 image gives
            // 1.44 and is left as loaded.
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
}
