/*
 * Decodes an image from the app's assets at reduced resolution in two passes. The first pass reads
 * only the image bounds, a power-of-two sampling factor is chosen against the requested maximum
 * width and height, and the second pass decodes the pixels with that factor. Returns null when the
 * second open or decode fails.
 */
package ui.iconpicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public abstract class BitmapLoader {
    public static Bitmap loadScaledBitmap(Context context, int[] maxWidthAndHeight, String path) {
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // is known before any bitmap memory is spent.
        o2.inJustDecodeBounds = true;
        o2.inScaled = false;
        AssetManager assets = context.getAssets();
        try {
            InputStream inputStream = assets.open(path);
            BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // calculate inSampleSize

        int imgWidth = o2.outWidth;
        int imgHeight = o2.outHeight;
        // The array must hold at least two values, width first and height second.
        int reqWidth = maxWidthAndHeight[0];
        int reqHeight = maxWidthAndHeight[1];
        int inSampleSize = 1;
        // Example: an 800x600 asset with a 200x200 limit gives halves of 400x300. Since 400>200
        // and 300>200, the factor doubles to 2, then 300/2=150 ends the loop, so a 400x300 bitmap
        // is decoded.
        if (imgHeight > reqHeight || imgWidth > reqWidth) {
            final int halfWidth = imgWidth / 2;
            final int halfHeight = imgHeight / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        o2.inSampleSize = inSampleSize;
        o2.inJustDecodeBounds = false;
        Bitmap result = null;
        try {
            InputStream inputStream = assets.open(path);
            result = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
        } catch (Exception e) {

        }
        return result;
    }
}
