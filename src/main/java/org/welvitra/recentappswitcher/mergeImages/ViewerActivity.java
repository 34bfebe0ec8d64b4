/*
 * Loads the image file named by the intent's data on an I/O thread and, on the main thread, shows
 * it with its pixel size, hiding the progress bar.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.welvitra.recentappswitcher.R;

/**
 * Shows a saved merge: its file name, its size in pixels and the image, read from the file that
 * the intent's data names. The progress shows while the file is read.
 */
public class ViewerActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView image;
    ProgressBar progress;

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer);
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        // The last path segment of a file URI is the file name.
        toolbar.setTitle(uri.getLastPathSegment());
        // RxJava 2 treats a null from the callable as an error, so a file that can't be decoded
        // hides the progress and shows no image.
        loading = Single.fromCallable(() -> BitmapFactory.decodeFile(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> progress.setVisibility(View.GONE));
    }

    private void show(Bitmap bitmap) {
        progress.setVisibility(View.GONE);
        image.setImageBitmap(bitmap);
        toolbar.setSubtitle(getString(R.string.merge_result_size, bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a load that is still running from calling show after the activity is
        // gone.
        loading.dispose();
        super.onDestroy();
    }
}
