/*
 * Classifies gestures from a GestureDetector and forwards them to a TouchMainEvent. A fast, long
 * enough horizontal fling becomes a left or right swipe, and a long press becomes longPress. Taps
 * and rejected flings become onTouchOnly.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnSimpleGesture extends GestureDetector.SimpleOnGestureListener {
    final TouchMainEvent touchEvent;

    private final int distance = 50;
    private final int distanceMax;

    public OnSimpleGesture(TouchMainEvent touchMainEvent,int distance) {
        touchEvent = touchMainEvent;
        distanceMax = distance;
    }

    /**
     * Returning true claims ACTION_DOWN, so the touch listener keeps receiving the rest of the
     * gesture and flings can be detected.
     */
    public final boolean onDown(MotionEvent paramMotionEvent) {
        return true;
    }

    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        float xDiff = motionEvent2.getX() - motionEvent1.getX();
        // Rejects mostly vertical or short flings. With distanceMax at 100, a move of dx -150 and
        // dy 40 passes, while dx 90 falls back to a plain touch.
        if (Math.abs(xDiff) <= Math.abs(motionEvent2.getY() - motionEvent1.getY()) ||
                Math.abs(xDiff) <= distanceMax){
            touchEvent.onTouchOnly();
            return false;
        }
        // velocityX is in pixels per second, and any speed up to 50 counts as a touch.
        if (Math.abs(velocityX)  > 50) {
            if (xDiff > 0)
                touchEvent.onSwipeRight();
            else
                touchEvent.onSwipeLeft();
            return true;
        } else{
            touchEvent.onTouchOnly();
            return false;
        }
    }

    public final void onLongPress(MotionEvent motionEvent) {
        touchEvent.longPress();
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        touchEvent.onTouchOnly();
        return super.onSingleTapConfirmed(motionEvent);
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        touchEvent.onTouchOnly();
        return super.onSingleTapUp(motionEvent);
    }
}
