/*
 * Touch listener that feeds every event into a GestureDetector driven by OnSimpleGesture.
 * OnSimpleGesture calls back into this object's four empty hooks, which subclasses override to
 * react to swipes, taps and long presses.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public class TouchMainEvent implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    final NewServiceView serviceView;

    public TouchMainEvent(NewServiceView newServiceView, Context context, int finger) {
        serviceView = newServiceView;
        // finger becomes OnSimpleGesture's minimum horizontal fling distance in pixels.
        gestureDetector = new GestureDetector(serviceView, new OnSimpleGesture(this, finger));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onTouchOnly() {
    }

    public void longPress() {
    }
}
