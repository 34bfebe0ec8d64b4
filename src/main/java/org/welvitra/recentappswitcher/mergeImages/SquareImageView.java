/*
 * Makes a grid cell's height equal to its width by measuring it with the width spec in both
 * directions.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cell as tall as it is wide.
 */
@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so the height is measured exactly like the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
