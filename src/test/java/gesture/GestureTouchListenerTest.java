/*
 * Drives GestureTouchListener with raw touch events and records which callback fires. The
 * anonymous subclass appends a word per callback to told, so each test checks the order of the
 * calls and how many there were. Swipes are fed with no real time between events. Clicks and the
 * long press rely on the main looper's clock being advanced.
 */
package gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureTouchListenerTest {
    /**
     * Gets one word per callback, each followed by a space, in the order they fire.
     */
    private final StringBuilder told = new StringBuilder();
    private final GestureTouchListener gestures = new GestureTouchListener(RuntimeEnvironment.getApplication()) {
        @Override public boolean onDoubleClick() { told.append("double "); return true; }
        @Override public void onSingleClick(MotionEvent e) { told.append("click "); }
        @Override public void onLongPress() { told.append("long "); }
        @Override public void onSwipeLeft() { told.append("left "); }
        @Override public void onSwipeRight() { told.append("right "); }
        @Override public void onSwipeUp() { told.append("up "); }
        @Override public void onSwipeDown() { told.append("down "); }
    };
    private final View view = new View(RuntimeEnvironment.getApplication());

    private void finger(int action, float x, float y) {
        // Each event has down time 0 and the current uptime, with no meta state.
        gestures.onTouch(view, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Ends at twice the offset; for swipe(-40, 10) the finger goes from (100, 100) to (20, 120),
     * 80 px across against 20 down, so it counts as left.
     */
    private void swipe(float dx, float dy) {
        finger(MotionEvent.ACTION_DOWN, 100, 100);
        finger(MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        finger(MotionEvent.ACTION_MOVE, 100 + 2 * dx, 100 + 2 * dy);
        finger(MotionEvent.ACTION_UP, 100 + 2 * dx, 100 + 2 * dy);
    }

    @Test
    public void aSwipeIsToldOnceWhileTheFingerIsDownTheLongerWayCounts() {
        // Each swipe has two moves, yet the expected string names each direction once.
        swipe(-40, 10);
        swipe(40, -10);
        swipe(10, -40);
        swipe(-10, 40);
        assertEquals("left right up down ", told.toString());
    }

    @Test
    public void clicksAndTheLongPress() {
        // The first tap drifts 1 px and still counts as a click; the second tap, right after it,
        // is reported as the double click.
        finger(MotionEvent.ACTION_DOWN, 100, 100);
        finger(MotionEvent.ACTION_UP, 101, 100);
        finger(MotionEvent.ACTION_DOWN, 100, 100);
        finger(MotionEvent.ACTION_UP, 100, 100);
        // Advancing the looper clock 1 s lets pending timers fire, so the next press starts a
        // fresh gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finger(MotionEvent.ACTION_DOWN, 100, 100);
        // Holding the finger down for 1 s of looper time lets the long press fire before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finger(MotionEvent.ACTION_UP, 100, 100);
        assertEquals("click double long ", told.toString());
    }
}
