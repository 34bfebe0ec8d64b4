/*
 * Supplies image-grid cells for an adapter-based list view, one per file path. Each file is
 * decoded from storage at reduced size every time its cell is requested. getItem and getItemId
 * return the position itself. The inflater is static and is replaced by each new adapter's
 * constructor.
 */
package ui.imagegrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public class FileImageAdapter extends BaseAdapter {

    private Activity activity;
    private String[] paths;
    private static LayoutInflater inflater = null;

    public FileImageAdapter(Activity activity, String[] paths){
        this.activity = activity;
        this.paths = paths;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null path array counts as an empty grid.
        return paths != null ? paths.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    Bitmap bitmap = null;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(LayoutIds.imageGridItem, null);
        }
        ImageView img = (ImageView) view.findViewById(ResourceIds.gridImage);
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths[i], o2);
        // calculate inSampleSize
        int imgHeight = o2.outHeight;
        int imgWidth = o2.outWidth;
        int inSampleSize = 1;
        int reqWidth = 100;
        int reqHeight = 100;
        if (imgHeight > reqHeight || imgWidth > reqWidth) {
            // The factor is the shorter side divided by 100, rounded. A 400x300 file is wider than
            // tall, so 300/100 gives 3; a 300x400 file also uses its width, giving 3.
            inSampleSize = imgWidth > imgHeight
                    ? Math.round((float) imgHeight / (float) reqHeight)
                    : Math.round((float) imgWidth / (float) reqWidth);
        }
        o2.inSampleSize = inSampleSize;
        o2.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(paths[i], o2);
        img.setImageBitmap(bitmap);
        // FIT_XY stretches the sampled bitmap to fill the cell, ignoring its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        bitmap = null;
        return view;
    }
}
