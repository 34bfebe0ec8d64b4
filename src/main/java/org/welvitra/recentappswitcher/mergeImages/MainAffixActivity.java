/*
 * Drives a pick-merge-save flow around shared state: images, selected, merged and the
 * SharedPreferences file PREFS. onCreate binds the views, shows the stored settings and loads the
 * picture list once read permission is present. Taps in the grid edit selected, and the setting
 * handlers and dialog callbacks write prefs and then redraw them through showSettings. Merging
 * runs affix on a computation thread and keeps the result in merged, so onSizeChosen must follow a
 * merge. onSizeChosen scales and writes the file on an I/O thread and opens ViewerActivity on it.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.welvitra.recentappswitcher.R;

/**
 * Merges pictures ("affix"): the pictures of the device's Pictures and DCIM folders as a grid,
 * where taps select them in order; Merge puts the selected ones side by side or stacked, scaled to
 * one height (or width), with the spacing and background fill of the settings below the grid, then
 * asks for the size and format, saves the result in Pictures/MergeImages and shows it.
 */
public class MainAffixActivity extends AppCompatActivity implements ColorPickerDialogListener,
        ImageSpacingDialog.SpacingCallback, ImageSizingDialog.SizingCallback {
    /**
     * Name of the preferences file. The keys below hold the merge settings, and showSettings,
     * onClickSetting and onClickAffixButton must all read them with the same defaults.
     */
    static final String PREFS = "org.welvitra.recentappswitcher.shared";
    static final String STACK_HORIZONTALLY = "merge_stack_horizontally";
    static final String BG_FILL_COLOR = "merge_bg_fill_color";
    /**
     * Gap used when pictures sit side by side. SPACING_VERTICAL is the gap used when they are
     * stacked, and a merge reads only the one that matches the chosen layout.
     */
    static final String SPACING_HORIZONTAL = "merge_spacing_horizontal";
    static final String SPACING_VERTICAL = "merge_spacing_vertical";
    static final String SCALE_TO_LARGEST = "merge_scale_to_largest";
    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int READ_IMAGES = 70;
    /**
     * Suffixes are compared against the lower-cased file name, so "IMG.JPG" matches ".jpg".
     */
    private static final String[] IMAGE_TYPES = {".png", ".jpg", ".jpeg", ".webp", ".bmp", ".gif"};

    DragSelectRecyclerView list;
    Toolbar toolbar;
    Button affixButton;
    ViewGroup settingsFrame;
    TextView empty;
    TextView stackHorizontallyLabel;
    CheckBox stackHorizontallyCheck;
    ColorCircleView bgFillColorCircle;
    TextView bgFillColorLabel;
    TextView imagePaddingLabel;
    Button removeBgFillBtn;
    TextView scalePriorityLabel;
    CheckBox scalePrioritySwitch;

    /**
     * Every picture found, in grid order, so an adapter position indexes this list directly.
     */
    private final List<File> images = new ArrayList<>();
    /** The selected pictures, in the order they were tapped: the order of the merge. */
    private final List<File> selected = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SharedPreferences prefs;
    private Unbinder unbinder;
    /**
     * Full-size result of the last merge, kept until the sizing dialog answers. Each new merge
     * replaces it.
     */
    private Bitmap merged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_affix);
        unbinder = ButterKnife.bind(this);
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        toolbar.setTitle(R.string.merge_images_title);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        showSettings();
        // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES instead of the broad
        // storage permission.
        String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_IMAGES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the permission the folders read as empty, and the grid says so.
        if (requestCode == READ_IMAGES) loadImages();
    }

    /** The pictures of Pictures and DCIM and their folders, newest first. */
    private void loadImages() {
        images.clear();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        // Sorts newest first: Long.compare(b, a) reverses the order, so a file modified at 2000 ms
        // comes before one at 1000 ms. Equal times fall back to the path, which keeps the order
        // stable between loads.
        Collections.sort(images, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getPath().compareTo(b.getPath()));
        // A reload can drop or reorder files, so any selection is reset along with the list.
        selected.clear();
        adapter.notifyDataSetChanged();
        empty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        showSelection();
    }

    private void collectImages(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that is missing or unreadable, which is treated as
        // empty.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // Folders are searched recursively, and continue keeps a folder's own name from
                // being matched against the suffixes.
                collectImages(file);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String type : IMAGE_TYPES) {
                if (name.endsWith(type)) {
                    images.add(file);
                    break;
                }
            }
        }
    }

    private void showSelection() {
        // A null subtitle hides the count entirely when nothing is selected.
        toolbar.setSubtitle(selected.isEmpty() ? null : getString(R.string.merge_selected, selected.size()));
    }

    private void showSettings() {
        // The defaults here (side by side, no fill, spacing 0, scale to largest) must match those
        // in onClickSetting and onClickAffixButton, or the screen would show a different setting
        // than a merge uses.
        boolean horizontally = prefs.getBoolean(STACK_HORIZONTALLY, true);
        stackHorizontallyCheck.setChecked(horizontally);
        stackHorizontallyLabel.setText(horizontally ? R.string.merge_side_by_side : R.string.merge_stacked);
        // A fill of 0 stands for "none". It is fully transparent, so drawing it in affix leaves
        // the bitmap transparent.
        int fill = prefs.getInt(BG_FILL_COLOR, 0);
        bgFillColorCircle.setColor(fill);
        bgFillColorLabel.setText(getString(R.string.merge_bg_fill,
                fill == 0 ? getString(R.string.merge_bg_fill_none) : String.format("#%08X", fill)));
        removeBgFillBtn.setEnabled(fill != 0);
        imagePaddingLabel.setText(getString(R.string.merge_spacing,
                prefs.getInt(SPACING_HORIZONTAL, 0), prefs.getInt(SPACING_VERTICAL, 0)));
        boolean largest = prefs.getBoolean(SCALE_TO_LARGEST, true);
        scalePrioritySwitch.setChecked(largest);
        scalePriorityLabel.setText(largest ? R.string.merge_scale_largest : R.string.merge_scale_smallest);
    }

    /**
     * The toggles flip the stored boolean at once. The colour picker and spacing dialog save later
     * through onColorSelected and onSpacingChosen, which redraw again, so the showSettings call
     * below only reflects the toggles.
     */
    public void onClickSetting(View view) {
        int id = view.getId();
        if (id == R.id.settingStackHorizontally) {
            prefs.edit().putBoolean(STACK_HORIZONTALLY, !prefs.getBoolean(STACK_HORIZONTALLY, true)).apply();
        } else if (id == R.id.settingScalePriority) {
            prefs.edit().putBoolean(SCALE_TO_LARGEST, !prefs.getBoolean(SCALE_TO_LARGEST, true)).apply();
        } else if (id == R.id.settingBgFillColor) {
            // Dialog id 0 is never checked, because onColorSelected handles every id the same way.
            ColorPickerDialog.newBuilder().setDialogId(0).setColor(prefs.getInt(BG_FILL_COLOR, 0)).show(this);
        } else if (id == R.id.settingImagePadding) {
            ImageSpacingDialog.newInstance(prefs.getInt(SPACING_HORIZONTAL, 0), prefs.getInt(SPACING_VERTICAL, 0))
                    .show(getSupportFragmentManager(), "spacing");
        }
        showSettings();
    }

    public void onClickRemoveBgFill() {
        // Removing the key makes later reads fall back to 0, the "none" value, instead of storing
        // a colour.
        prefs.edit().remove(BG_FILL_COLOR).apply();
        showSettings();
    }

    public void onClickExpandButton(ImageView button) {
        boolean shown = settingsFrame.getVisibility() == View.VISIBLE;
        settingsFrame.setVisibility(shown ? View.GONE : View.VISIBLE);
        // The expand button is turned 180 degrees while the settings are hidden and set back to 0
        // when they are shown.
        button.setRotation(shown ? 180 : 0);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        prefs.edit().putInt(BG_FILL_COLOR, color).apply();
        showSettings();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onSpacingChosen(int horizontal, int vertical) {
        prefs.edit().putInt(SPACING_HORIZONTAL, horizontal).putInt(SPACING_VERTICAL, vertical).apply();
        showSettings();
    }

    /** Merges the selected pictures, then asks how to save the result. */
    public void onClickAffixButton(View view) {
        // A merge needs at least two pictures; fewer only shows a toast.
        if (selected.size() < 2) {
            Toast.makeText(this, R.string.merge_need_two, Toast.LENGTH_SHORT).show();
            return;
        }
        // The selection and settings are copied on the main thread, so taps made while the worker
        // runs can't change what it merges.
        List<File> files = new ArrayList<>(selected);
        boolean horizontally = prefs.getBoolean(STACK_HORIZONTALLY, true);
        int spacing = prefs.getInt(horizontally ? SPACING_HORIZONTAL : SPACING_VERTICAL, 0);
        boolean largest = prefs.getBoolean(SCALE_TO_LARGEST, true);
        int fill = prefs.getInt(BG_FILL_COLOR, 0);
        // The button stays disabled while the merge runs, blocking a second start. Both the
        // success and the error branch turn it back on.
        affixButton.setEnabled(false);
        disposables.add(Single.fromCallable(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (File file : files) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // decodeFile returns null for a file it can't decode. Throwing here routes the
                // file name to the error toast instead of passing null to affix.
                if (bitmap == null) throw new IOException("Not an image: " + file);
                bitmaps.add(bitmap);
            }
            return affix(bitmaps, horizontally, spacing, largest, fill);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            affixButton.setEnabled(true);
            merged = result;
            // The sizing dialog gets the full merged size, which onSizeChosen scales from.
            ImageSizingDialog.newInstance(result.getWidth(), result.getHeight()).show(getSupportFragmentManager(), "sizing");
        }, error -> {
            affixButton.setEnabled(true);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        }));
    }

    /** Saves the merge at the chosen scale, format and quality, then shows it. */
    @Override
    public void onSizeChosen(int scale, Bitmap.CompressFormat format, int quality) {
        // The bitmap is taken into a local now, so the worker saves this merge even if a later
        // merge replaces the field.
        Bitmap full = merged;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MergeImages");
        // PNG maps to .png and JPEG to .jpg. Every other format gets .webp.
        String type = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, "merged_" + System.currentTimeMillis() + type);
        disposables.add(Single.fromCallable(() -> {
            // At 100% the merged bitmap is written as it is, with no scaled copy.
            Bitmap out = scale == 100 ? full
                    : Bitmap.createScaledBitmap(full, scaled(full.getWidth(), scale), scaled(full.getHeight(), scale), true);
            // The mkdirs result is not checked. If the folder can't be made, FileOutputStream
            // throws and the flow ends in the not-saved toast.
            dir.mkdirs();
            try (OutputStream stream = new FileOutputStream(file)) {
                // compress returns false when it fails. Turning that into an exception sends it to
                // the same toast, and try-with-resources closes the stream on both paths.
                if (!out.compress(format, quality, stream)) throw new IOException("Not written: " + file);
            }
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                saved -> startActivity(new Intent(this, ViewerActivity.class).setData(Uri.fromFile(saved))),
                error -> Toast.makeText(this, R.string.merge_not_saved, Toast.LENGTH_LONG).show()));
    }

    /** A side scaled to the percentage, at least 1 pixel. */
    static int scaled(int side, int percent) {
        // Dividing by 100f keeps the fraction before rounding: 1080 at 50 gives 540, and 3 at 50
        // gives 1.5, which rounds to 2. A result of 0 is raised to 1, because a 1-pixel side at 10
        // rounds to 0.
        return Math.max(1, Math.round(side * percent / 100f));
    }

    /**
     * The pictures in a row (horizontally) or a column, each scaled to the largest (or smallest)
     * height of a row or width of a column, keeping its proportions, with the spacing between
     * them; the fill colour (0 for none) shows in the spaces and behind transparent parts.
     */
    static Bitmap affix(List<Bitmap> bitmaps, boolean horizontally, int spacing, boolean toLargest, int fill) {
        // -1 marks "no value yet", so the first picture's side is taken as it is. For example,
        // heights 600 and 400 in a row give 600 when scaling to largest and 400 when scaling to
        // smallest.
        int common = -1;
        for (Bitmap bitmap : bitmaps) {
            int side = horizontally ? bitmap.getHeight() : bitmap.getWidth();
            common = common < 0 ? side : toLargest ? Math.max(common, side) : Math.min(common, side);
        }
        int[] lengths = new int[bitmaps.size()];
        // The total starts with the n-1 gaps between the pictures, so three pictures with a
        // spacing of 10 start at 20.
        int length = spacing * (bitmaps.size() - 1);
        for (int i = 0; i < lengths.length; i++) {
            Bitmap bitmap = bitmaps.get(i);
            // Each picture's length along the strip is its other side scaled to the common side.
            // An 800x400 picture with a common height of 600 becomes 800 * 600 / 400 = 1200 wide.
            lengths[i] = horizontally ? Math.round(bitmap.getWidth() * (float) common / bitmap.getHeight())
                    : Math.round(bitmap.getHeight() * (float) common / bitmap.getWidth());
            length += lengths[i];
        }
        // A row is length wide and common tall; a column is common wide and length tall.
        Bitmap result = Bitmap.createBitmap(horizontally ? length : common, horizontally ? common : length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The fill is drawn before any picture, so it shows in the gaps and behind transparent
        // pixels.
        canvas.drawColor(fill);
        // Bitmap filtering smooths the scaling that drawBitmap applies into each target rectangle.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int offset = 0;
        for (int i = 0; i < lengths.length; i++) {
            Rect to = horizontally ? new Rect(offset, 0, offset + lengths[i], common) : new Rect(0, offset, common, offset + lengths[i]);
            // A null source rectangle draws the whole picture, stretched into the target. Its
            // proportions hold because lengths[i] was derived from them.
            canvas.drawBitmap(bitmaps.get(i), null, to, paint);
            // Each picture starts after the previous one plus the gap. With lengths 1200 and 300
            // and a spacing of 10, the second starts at 1210 and the strip is 1510 long.
            offset += lengths[i] + spacing;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending merge or save, so no result is delivered to views after
        // unbind.
        disposables.clear();
        unbinder.unbind();
        super.onDestroy();
    }

    /** The grid's cells: a picture, with a ring that fills and a check that shows once it is selected. */
    final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        /**
         * Holds the generated binding so onBindViewHolder can reach the picture, ring and check
         * views.
         */
        final class Holder extends RecyclerView.ViewHolder {
            final ImageItemBinding binding;

            Holder(ImageItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ImageItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            File file = images.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // The first decode reads only the size. The sample size is the shorter side / 200, so
            // 4000x3000 asks for 15, which the decoder rounds down to a power of two, 8. A shorter
            // side under 400, or an unreadable file whose size reads as -1, gives 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 200);
            options.inJustDecodeBounds = false;
            holder.binding.squareIcon.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            boolean isSelected = selected.contains(file);
            holder.binding.circleIcon.setActivated(isSelected);
            holder.binding.icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.binding.getRoot().setOnClickListener(v -> {
                // remove returns false when the file wasn't selected, and then it is appended.
                // Each tap toggles the file, and the append order becomes the merge order.
                if (!selected.remove(file)) selected.add(file);
                // The holder's current adapter position is used because the position bound into
                // this listener can be stale by the time of the tap.
                notifyItemChanged(holder.getAdapterPosition());
                showSelection();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
