package scroll;

/**
 * A scroller that runs a fling: start it, then ask each frame for the new offset until it is
 * finished.
 */
public abstract class FlingScroller {
    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean isFinished();
}
