/*
 * Draws one icon for each Record in items on a ring, each in its own segment of a half circle, and
 * highlights the selected segment with a thick stroked arc. init fixes the item count at
 * construction, building arrays of sweep angles, start angles, scaled bitmaps and bounds. onDraw
 * places each icon at the middle angle of its segment and draws either every icon or only the
 * selected one. setSelectedIndex changes the highlighted segment and requests a redraw.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import app.ids.ImageLoading;
import app.ids.RealmHelper;
import app.model.Record;

import io.realm.RealmList;

import java.util.Objects;

public class RingProgressView extends View {

    private static final String TAG = "c";
    ImageLoading.Loader loader;
    RealmList items;
    int layoutMode;
    float density;
    private Paint arcPaint;
    private Paint bitmapPaint;
    int sweepAngles[]; // Arc size of each item, in degrees
    float startAngles[];
    /**
     * onDraw indexes bitmaps with this value, so it must be -1 (nothing selected) or a valid item
     * index.
     */
    int selectedIndex = 0;
    float radius;
    RectF bounds[];
    Path path;
    RectF viewRect;
    Bitmap bitmaps[];
    int iconSize; // Icon pixel size on the ring
    boolean drawAll;
    int diameter;
    /**
     * Multiplies the icon size set up in init.
     */
    float scale;

    public RingProgressView(Context context, ImageLoading.Loader loader, RealmList items, int layoutMode, boolean drawAll, int diameter, float scale) {
        super(context);
        this.loader = loader;
        this.items = items;
        this.layoutMode = layoutMode;
        this.drawAll = drawAll;
        this.diameter = diameter;
        this.scale = scale;

        init();
    }

    /**
     * Items without a bitmap are skipped. Otherwise the icon is centred at the middle of its
     * segment: with start -180 and sweep 45 that is -157.5°, converted to radians.
     */
    private void drawItem(Canvas canvas, int w, int h, int i) {
        if (bitmaps[i] != null) {

            // w is passed as the radius and the centre is (w, h), so icon centres lie on the same
            // circle, of the full diameter, that the highlight arc follows.
            layoutItem(w, h, (float) w, Math.toRadians(startAngles[i] + (sweepAngles[i] * 0.5)), i);

            canvas.drawBitmap(bitmaps[i], bounds[i].left, bounds[i].top, bitmapPaint);
        }
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;
        // With density 2 and scale 1 an icon is 72 px square.
        iconSize = (int) (36 * density * scale);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(RealmHelper.getThemeColor(getContext()));
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the arc line, so the 56dp band reaches 28dp to either side of
        // the icon centres.
        arcPaint.setStrokeWidth(density * 56);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        radius = density * 56;
        path = new Path();
        bounds = new RectF[getSize()];
        viewRect = new RectF();
        bitmaps = new Bitmap[getSize()];
        sweepAngles = new int[getSize()];

        // Other counts split 180° evenly with integer division: 3 items get 60° each, while 7
        // items get 25° each and leave 5° unused. With no items the loop does nothing.
        if (getSize() != 4) {
            for (int i = 0; i < sweepAngles.length; i++) {

                sweepAngles[i] = 180 / getSize();
            }
        } else {

            // Exactly four items get uneven segments of 30, 40, 40 and 70, which add up to 180.
            sweepAngles[0] = 30;
            sweepAngles[2] = 40;
            sweepAngles[1] = 40;
            sweepAngles[3] = 70;
        }

        startAngles = new float[getSize()];

        for (int i = 0; i < getSize(); i++) {

            // This null check is outside the try, so a null slot makes the constructor throw.
            final Record item = (Record) items.get(i);
            Objects.requireNonNull(item);

            // Items without a stage1Item get no bitmap, no bounds and a start angle of 0, and are
            // never drawn.
            if (item.getStage1Item() != null) {
                // Only a null Record or a null decoded bitmap is caught here. The item then keeps
                // a null bitmap and is never drawn, but still gets bounds and a start angle.
                try {
                    final Record current = (Record) items.get(i);
                    Objects.requireNonNull(current);
                    final Bitmap decoded = RealmHelper.decodeBitmap(current.getStage1Item(), getContext(), loader);
                    Objects.requireNonNull(decoded);
                    bitmaps[i] = Bitmap.createScaledBitmap(decoded, iconSize, iconSize, true);

                } catch (NullPointerException exception) {
                    Log.e(TAG, "init: Null");
                    exception.printStackTrace();
                }

                bounds[i] = new RectF();

                // The layout mode sets where the half ring begins; a mode other than 1, 2 or 3
                // leaves every start angle at 0.
                switch (RealmHelper.getLayoutMode(layoutMode)) {

                    case 1: {
                        // Initialize StartAngles[i] to -270°

                        startAngles[i] = -270;

                        // Adds the sweeps of all later items, so the order runs backwards. With
                        // four items, item 3 starts at -270, item 2 at -200, item 1 at -160 and
                        // item 0 at -120, ending at -90.
                        for (int j = i; j < getSize(); j++) {

                            int k = j + 1;
                            if (k < getSize()) {

                                startAngles[i] += sweepAngles[k];
                            }
                        }

                    }
                    break;

                    case 3: {

                        // Initialize StartAngles[i] to -180°
                        startAngles[i] = -180;

                        // Adds the sweeps of all earlier items. With four items the starts are
                        // -180, -150, -110 and -70, ending at 0.
                        for (int j = 0; j <= i; j++) {

                            int k = j - 1;
                            if (k >= 0) {

                                startAngles[i] += sweepAngles[k];
                            }
                        }
                    }
                    break;

                    case 2: {

                        // Initialize StartAngles[i] to -90°
                        startAngles[i] = -90;

                        // Loop through and assign startAngles relative to Sweep Angle
                        for (int j = 0; j <= i; j++) {

                            // As in mode 3 but from -90: with four items the starts are -90, -60,
                            // -20 and 20, ending at 90.
                            int k = j - 1;
                            if (k >= 0) {

                                startAngles[i] += sweepAngles[k];
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * With w = h = 100, radius 100, tau = -π/2 and a 72 px icon, the centre is (100, 0) and the
     * bounds are (64, -36, 136, 36). Items with null bounds are left unchanged.
     */
    private void layoutItem(int w, int h, float radius, double tau, int i) {

        // Centre the icon on the point at angle tau on the circle around (w, h)
        float cx = (float) (w + (radius * Math.cos(tau)) - (iconSize / 2));
        float cy = (float) (h + (radius * Math.sin(tau)) - (iconSize / 2));

        if (bounds[i] != null) {
            bounds[i].set(cx, cy, cx + iconSize, cy + iconSize);
        }
    }

    private int getSize() {
        return items.size();
    }

    /**
     * invalidate schedules onDraw, so the new arc and icon show on the next frame.
     */
    public void setSelectedIndex(int i) {
        selectedIndex = i;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The centre is half the diameter, rounded: 201 gives 101.
        final int w = Math.round((float) diameter * 0.5f);
        final int h = Math.round((float) diameter * 0.5f);

        // Draw arc from selected item
        if (selectedIndex != -1 && bitmaps[selectedIndex] != null) {

            path.reset();
            // The arc is fitted to a square of the full diameter, matching the circle that
            // layoutItem uses.
            viewRect.set(0, 0, (float) diameter, (float) diameter);
            path.addArc(viewRect, startAngles[selectedIndex], sweepAngles[selectedIndex]);
            canvas.drawPath(path, arcPaint);

        }

        // In both branches, icons whose bitmap failed to load are not drawn.
        if (drawAll) {
            // Draw all items
            for (int i = 0; i < bitmaps.length; i++) {
                drawItem(canvas, w, h, i);
            }
        } else {
            // Only draw the selected item
            if (selectedIndex != -1 && bitmaps[selectedIndex] != null) {
                drawItem(canvas, w, h, selectedIndex);
            }
        }
    }
}
