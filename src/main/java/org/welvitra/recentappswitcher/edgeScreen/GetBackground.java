/*
 * Turns a drawable into a bitmap for use as a background. A BitmapDrawable that holds a bitmap is
 * returned as is. Any other drawable is drawn at full screen size, darkened through a colour
 * matrix, shrunk to a tenth of its width and height, and blurred with RenderScript, so the result
 * is a tenth of the screen's width and height.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class GetBackground {
    public static Bitmap getBackground(Context context, Drawable drawable) {
        // This early return skips darkening, scaling and blurring entirely.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitDraw = (BitmapDrawable) drawable;
            if (bitDraw.getBitmap() != null) {
                return bitDraw.getBitmap();
            }
        }

        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // The canvas size comes from the default display's metrics, for example 1080x1920 on a
        // full-HD portrait screen.
        Bitmap mutableBitmap = Bitmap.createBitmap(displayMetrics.widthPixels,displayMetrics.heightPixels,Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
        drawable.draw(mCanvas);

        Paint mPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();

        // Darken the colour channels slightly
        float brightness = 0.85f;
        // Each colour channel becomes 0.85 times its value minus about 1.875 on the 0-255 scale,
        // and alpha is left untouched. For example, 255 becomes about 214.9 and 100 becomes about
        // 83.1.
        colorMatrix.set(new float[]{
                brightness, 0, 0, 0, -1.8749998f,
                0, brightness, 0, 0, -1.8749998f,
                0, 0, brightness, 0, -1.8749998f,
                0, 0, 0, 1, 0
        });
        mPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        mCanvas.drawBitmap(mutableBitmap, new Matrix(), mPaint);

        // Ten percent of 1080x1920 gives 108x192, so the blur below works on a hundredth of the
        // pixels.
        int width = Math.round(mutableBitmap.getWidth() * 0.1f);
        int height = Math.round(mutableBitmap.getHeight() * 0.1f);

        Bitmap newImg = Bitmap.createScaledBitmap(mutableBitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(newImg);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. On the shrunken image, a
        // 7.5-pixel radius spans roughly 75 pixels of the full-size image.
        float blurRadius = 7.50f;
        // Initialize RenderScript and the script to be used
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, newImg);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // Set the radius of the blur
        theIntrinsic.setRadius(blurRadius);
        theIntrinsic.setInput(tmpIn);
        // Perform the blur
        theIntrinsic.forEach(tmpOut);
        // Copy the final bitmap created by the out Allocation to the outBitmap
        tmpOut.copyTo(outputBitmap);
        // These objects are destroyed only after copyTo, because the blurred pixels leave
        // RenderScript through tmpOut.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
