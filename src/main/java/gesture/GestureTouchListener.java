package gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns the touches on a view into clicks, a long press and swipes in four directions. A swipe is
 * told while the finger is still down, as soon as it has moved further than the touch slop; a
 * click when the finger lifts without having moved; a second click within the double-tap time is
 * a double click. The hooks do nothing here.
 */
public class GestureTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean handled;
    /** When the last single click was, if it can still become a double click. */
    private long lastClickTime = NO_CLICK;
    private static final long NO_CLICK = Long.MIN_VALUE / 2;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            handled = true;
            onLongPress();
        }
    };

    public GestureTouchListener(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                handled = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (handled || Math.hypot(dx, dy) <= touchSlop) break;
                handled = true;
                handler.removeCallbacks(longPress);
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) onSwipeRight(); else onSwipeLeft();
                } else {
                    if (dy > 0) onSwipeDown(); else onSwipeUp();
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (handled) break;
                if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    lastClickTime = NO_CLICK;
                    onDoubleClick();
                } else {
                    lastClickTime = event.getEventTime();
                    onSingleClick(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                break;
        }
        return true;
    }

    public boolean onDoubleClick() {
        return false;
    }

    public void onSingleClick(MotionEvent e) {
    }

    public void onLongPress() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
