/*
 * Draws a touch-guide overlay on an image. An integer mode chooses what is shown: a filled cursor
 * circle, a crosshair ring with the traced stroke path, or an eraser crosshair. Each is placed
 * above the touch point so a finger does not cover it. Callers update the public centerX/centerY
 * and the path through moveTo/lineTo, pick a mode with setMode, and the view redraws from those
 * values in onDraw. All sizes are fixed multiples of the screen density, set once in the
 * constructor.
 */
package org.welvitra.recentappswitcher.eraserphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BrushView extends ImageView {
    public float cursorRadius;
    public float dotRadius;
    /**
     * Mode values compared in onDraw are 0 idle, 1 cursor, 2 erase and 3 stroke; mode starts at 1,
     * so a new view shows the cursor circle.
     */
    private int cursorMode = 1;
    private int strokeMode = 3;
    private int mode = 1;
    private int idleMode = 0;
    private int eraseMode = 2;
    public float centerX;
    public float centerY;
    public Path strokePath;
    public float ringRadius;
    public float cursorOffset;
    public final float ringOffset;
    DisplayMetrics displayMetrics;
    int density;
    int overlayAlpha = 200;
    /**
     * Shifts each point up by cursorOffset so the path lines up with the cursor drawn above the
     * finger; at density 3 a touch at y=900 is recorded at y=600.
     */
    public void lineTo(float x, float y) {
        strokePath.lineTo(x, y - cursorOffset);
    }
    /**
     * Clears the previous path, so every stroke starts fresh from this point.
     */
    public void moveTo(float x, float y) {
        strokePath.reset();
        strokePath.moveTo(x, y - cursorOffset);
    }
    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);

        displayMetrics = getResources().getDisplayMetrics();
        // The float density is truncated, so 2.75 becomes 2 and every size below scales by 2
        // rather than 2.75.
        density = (int) displayMetrics.density;
        centerX = 166 * density;
        centerY = 200 * density;
        ringRadius = 33 * density;
        strokePath = new Path();
        cursorOffset = 100 * density;
        dotRadius = 3 * density;
        // ringOffset is used only by the erase-mode crosshair, while cursor and stroke modes place
        // their shapes using cursorOffset.
        ringOffset = 66 * density;
        cursorRadius = 33 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.restore();

        // In idle mode the only drawing is a transparent fill.
        if (mode != idleMode) {
            if (mode == strokeMode) {
                Paint strokePaint = new Paint();
                strokePaint.setColor(Color.argb(overlayAlpha, 0, 255, 0));
                strokePaint.setStrokeWidth(3 * density);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(strokePath, strokePaint);
            }

            // The small red dot marks the real touch point at centerX/centerY; in erase mode it is
            // drawn even when cursorOffset is zero or negative.
            if (cursorOffset > 0 || mode == eraseMode) {
                Paint dotPaint = new Paint();
                dotPaint.setColor(Color.argb(255, 255, 0, 0));
                dotPaint.setAntiAlias(true);
                canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
            }

            if (mode == cursorMode) {
                Paint cursorPaint = new Paint();
                cursorPaint.setColor(Color.argb(overlayAlpha, 255, 0, 0));
                cursorPaint.setAntiAlias(true);
                canvas.drawCircle(centerX, centerY - cursorOffset, cursorRadius, cursorPaint);
            } else if (mode == strokeMode) {

                Paint mPaint = new Paint();
                mPaint.setColor(Color.argb(overlayAlpha, 255, 0, 0));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(4 * density);
                mPaint.setAntiAlias(true);
                // The ring plus a horizontal and a vertical line through its center form a
                // crosshair 2*ringRadius long, e.g. radius 99 px at density 3 gives a 198 px
                // cross.
                canvas.drawCircle(centerX, centerY - cursorOffset, ringRadius, mPaint);
                mPaint.setStrokeWidth(density);
                canvas.drawLine(centerX - ringRadius, centerY - cursorOffset, centerX + ringRadius, centerY - cursorOffset, mPaint);
                canvas.drawLine(centerX, centerY - ringRadius - cursorOffset, centerX, centerY + ringRadius - cursorOffset, mPaint);
            } else if (mode == eraseMode) {
                Paint eraserPaint = new Paint();
                eraserPaint.setColor(Color.argb(overlayAlpha, 255, 0, 0));
                eraserPaint.setStyle(Paint.Style.STROKE);
                eraserPaint.setStrokeWidth(4 * density);
                eraserPaint.setAntiAlias(true);

                canvas.drawCircle(centerX, centerY - ringOffset, ringRadius, eraserPaint);
                eraserPaint.setStrokeWidth(density);

                canvas.drawLine(centerX - ringRadius, centerY - ringOffset, centerX + ringRadius, centerY - ringOffset, eraserPaint);
                canvas.drawLine(centerX, centerY - ringRadius - ringOffset, centerX, centerY + ringRadius - ringOffset, eraserPaint);
            }
        } else {
            canvas.drawColor(0);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
