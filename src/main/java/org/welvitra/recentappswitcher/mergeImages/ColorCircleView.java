package org.welvitra.recentappswitcher.mergeImages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a filled circle as large as the view's shorter side.
 */
public class ColorCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /** Fills the circle with the colour; 0 (no colour) shows a grey ring instead. */
    public void setColor(int color) {
        paint.setColor(color == 0 ? Color.GRAY : color);
        paint.setStyle(color == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
