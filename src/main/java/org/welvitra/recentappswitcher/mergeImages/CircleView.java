/*
 * Draws a round selection mark sized to the view's shorter side. It always draws a white ring, and
 * while the view is activated it first draws a blue filled disc under the ring. One Paint is
 * restyled for each circle on every draw.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An image's selection mark: a white ring, filled blue while the view is activated.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 2 dp to pixels, so at density 3 the ring is 6 px wide.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the stroke width so the ring isn't clipped: a 48×40 px view with a 6 px stroke
        // gives 20 − 6 = 14 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        if (isActivated()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1976D2);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        // The fill comes first so the ring lands on top of it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
