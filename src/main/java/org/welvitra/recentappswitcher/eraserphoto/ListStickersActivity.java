/*
 * Lets the user pick an image from the public Pictures/CreateStickers folder and saves it as an
 * icon. onCreate asks for storage permission, fills a grid with the folder's file paths, and reads
 * itemId, slotId and state from the launching intent. Tapping a thumbnail decodes that file,
 * scales it to 512x512, shapes it through RealmHelper, stores it in a Realm transaction under the
 * intent values and closes the screen. The Realm instance is opened when the activity object is
 * created and closed in onDestroy, so any save must happen before that.
 */
package org.welvitra.recentappswitcher.eraserphoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.realm.Realm;

import app.R;
import app.ids.RealmHelper;

import ui.imagegrid.FileImageAdapter;

import java.io.File;
import java.util.Objects;

public class ListStickersActivity extends AppCompatActivity {

    /**
     * itemId, slotId and state are filled in onCreate after loadStickers has run, which works
     * because the click handler reads them only when a tap happens.
     */
    private String itemId = null, slotId = null;
    private int state = -1;
    private String[] imagePaths;
    ImageView backButton, eraserButton;
    /**
     * Static so the anonymous listener and the Realm transaction can reach the bitmap; it is set
     * back to null after each save.
     */
    public static Bitmap previewBitmap;

    GridView stickerGrid;

    private Context hostContext;
    private File  stickersDir;
    private File[]  stickerFiles;


    private Realm realm = Realm.getDefaultInstance();



    private void requestStoragePermission() {
        int storagePermissionState;
        // Android 13 (TIRAMISU) moved image reading from READ_EXTERNAL_STORAGE to
        // READ_MEDIA_IMAGES, so the check uses whichever permission applies to the running
        // version.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ){
            storagePermissionState = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }else{
            storagePermissionState = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES);
        }

        if (storagePermissionState != PackageManager.PERMISSION_GRANTED) {

            try {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    // Request code 69 identifies this request in any permission result callback,
                    // and the toast explains the prompt to the user.
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},69);
                }else{
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES},69);
                }
                Toast.makeText(this, "Please grant permission Read Memory Image for the feature to work", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void loadStickers() {
        //check if external storage exists
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!",
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            // locate sticker directory on device
            stickersDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CreateStickers");

            // create the sticker directory if not found
            stickersDir.mkdir();
        }


        // confirm sticker directory
        if(stickersDir.isDirectory()) {
            // listFiles returns null if the directory cannot be read; an empty list is used
            // then, so imagePaths is still set.
            stickerFiles = stickersDir.listFiles();
            if (stickerFiles == null) {
                stickerFiles = new File[0];
            }
            Objects.requireNonNull(stickerFiles);
            imagePaths = new String[stickerFiles.length];
            for (int paths=0; paths<stickerFiles.length; paths++){
                // Paths keep the order returned by listFiles, so a grid position indexes both the
                // adapter and imagePaths.
                imagePaths[paths] = stickerFiles[paths].getAbsolutePath();
            }
        }


        stickerGrid = (GridView)findViewById(R.id.pictureGridView);
        FileImageAdapter adapt = new FileImageAdapter(this, imagePaths);
        stickerGrid.setAdapter(adapt);

        //set the click listener for each sticker thumbnail
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //when clicked, decode the full-size bitmap
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // ARGB_8888 keeps a full alpha channel, so transparent sticker edges survive
                // decoding.
                previewBitmap = BitmapFactory.decodeFile(imagePaths[position], options);
                // A file that cannot be decoded leaves the screen open without saving anything.
                if (previewBitmap == null) {
                    return;
                }
                // With filter false, scaling is nearest-neighbour; any source size, e.g. 1024x768,
                // is forced to 512x512, so the aspect ratio is not kept.
                previewBitmap = Bitmap.createScaledBitmap(previewBitmap,
                        512, 512,
                        false);
                // The changeIconShape preference changes only the third argument passed to
                // shapeBitmap: 256 when it is true, 30 when false.
                if (getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).getBoolean("changeIconShape", false)) {
                    previewBitmap = RealmHelper.shapeBitmap(previewBitmap, -1, 256, 10, getHostContext(ListStickersActivity.this));
                } else {
                    previewBitmap = RealmHelper.shapeBitmap(previewBitmap, -1, 30, 10, getHostContext(ListStickersActivity.this));
                }
                // executeTransaction runs synchronously on this activity's Realm, so the save
                // completes before previewBitmap is cleared and the activity finishes.
                getRealm(ListStickersActivity.this).executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmHelper.saveIconBitmap(realm, previewBitmap, getItemId(ListStickersActivity.this),
                                getSlotId(ListStickersActivity.this), getState(ListStickersActivity.this));
                    }
                });
                previewBitmap = null;
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_stickers);
        requestStoragePermission();
        loadStickers();
        hostContext = this;
        itemId = getIntent().getStringExtra("itemId");
        slotId = getIntent().getStringExtra("slotId");
        // If the intent has no "state" extra, state becomes 1, not the field's initial -1.
        state = getIntent().getIntExtra("state", 1);

        backButton = (ImageView) findViewById(R.id.backBTN_eraserphoto);
        eraserButton = (ImageView) findViewById(R.id.eraserphotoBTN_stickers);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the eraser replaces this screen rather than stacking on it, since finish
                // follows startActivity.
                Intent intent = new Intent(getHostContext(ListStickersActivity.this), MainEraserActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * These static helpers return the given instance's fields and are called from the anonymous
     * listener classes.
     */
    static String[] getImagePaths(ListStickersActivity list) {
        return list.imagePaths;
    }

    static Context getHostContext(ListStickersActivity list) {
        return list.hostContext;
    }

    static String getSlotId(ListStickersActivity list) {
        return list.slotId;
    }

    static String getItemId(ListStickersActivity list) {
        return list.itemId;
    }

    static int getState(ListStickersActivity list) {
        return list.state;
    }

    static Realm getRealm(ListStickersActivity list) {
        return list.realm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened at field initialization; the listener's transaction depends on
        // it still being open.
        realm.close();
    }
}
