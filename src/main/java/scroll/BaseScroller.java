/*
 * Wraps one OverScroller, built in the constructor, and passes fling, forceFinished, getCurrX,
 * getCurrY and isFinished straight through to it unchanged.
 */
package scroll;

import android.content.Context;
import android.widget.OverScroller;

public abstract class BaseScroller extends FlingScroller {

    /**
     * This field is protected and final so that subclasses advance the same instance a fling
     * started on.
     */
    protected final OverScroller scroller;

    public BaseScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }
}
