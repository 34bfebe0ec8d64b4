package org.welvitra.recentappswitcher.mergeImages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a spacing as a line of that width through the view's centre: vertical when the view is at
 * least as tall as it is wide, else horizontal. A width of 0 shows nothing.
 */
public class LineView extends View {
    private final Paint paint = new Paint();

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1976D2);
    }

    public void setLineWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint.getStrokeWidth() <= 0) return;
        if (getHeight() >= getWidth()) {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        } else {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
