// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX is served only as an AAR): a long press on an item starts a drag (the item follows the finger, the item under the finger is offered to onMove, lifting ends it); a sideways move swipes, and lifting past half the item's width reports the swipe.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder pressed;
    private RecyclerView.ViewHolder selected;
    private RecyclerView.ViewHolder lastTarget;
    private float downX;
    private float downY;
    private boolean swiping;
    private final Runnable startDrag = this::startDrag;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) recyclerView.addOnItemTouchListener(this);
    }

    private void startDrag() {
        if (pressed == null || !callback.isLongPressDragEnabled()
                || (callback.getMovementFlags(recyclerView, pressed) & 0xFF) == 0) return;
        selected = pressed;
        lastTarget = null;
        callback.onSelectedChanged(selected, ACTION_STATE_DRAG);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                pressed = child == null ? null : rv.getChildViewHolder(child);
                downX = e.getX();
                downY = e.getY();
                if (pressed != null) rv.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                if (selected == null && Math.hypot(dx, e.getY() - downY) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()) {
                    rv.removeCallbacks(startDrag);
                    int swipeFlags = pressed == null ? 0 : callback.getMovementFlags(rv, pressed) >> 8;
                    if (Math.abs(dx) > Math.abs(e.getY() - downY) && (swipeFlags & (dx > 0 ? RIGHT : LEFT)) != 0) {
                        selected = pressed;
                        swiping = true;
                        callback.onSelectedChanged(selected, ACTION_STATE_SWIPE);
                    }
                    pressed = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rv.removeCallbacks(startDrag);
                pressed = null;
                break;
        }
        if (selected == null) return false;
        onTouchEvent(rv, e);
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selected == null) return;
        if (swiping) {
            float dx = e.getX() - downX;
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The canvas is a fresh one, not the list's drawing canvas as in AndroidX, so
                // anything drawn on it never shows.
                callback.onChildDraw(new Canvas(), rv, selected, dx, 0, ACTION_STATE_SWIPE, true);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                RecyclerView.ViewHolder swiped = selected;
                selected = null;
                swiping = false;
                callback.onSelectedChanged(null, ACTION_STATE_IDLE);
                callback.clearView(rv, swiped);
                // Only the distance at lifting counts here; AndroidX also reports a fling past its
                // escape velocity and animates the item out or back.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > swiped.itemView.getWidth() / 2f) callback.onSwiped(swiped, dx > 0 ? RIGHT : LEFT);
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            callback.onChildDraw(new Canvas(), rv, selected, e.getX() - downX, e.getY() - downY, ACTION_STATE_DRAG, true);
            View under = rv.findChildViewUnder(e.getX(), e.getY());
            RecyclerView.ViewHolder target = under == null ? null : rv.getChildViewHolder(under);
            if (target != null && target != selected && target != lastTarget && callback.onMove(rv, selected, target)) lastTarget = target;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            RecyclerView.ViewHolder dropped = selected;
            selected = null;
            callback.onSelectedChanged(null, ACTION_STATE_IDLE);
            callback.clearView(rv, dropped);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract static class SimpleCallback extends Callback {
        private final int dragDirs;
        private final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragDirs, swipeDirs);
        }
    }

    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            // Drag directions sit in the low byte and swipe ones in the next byte here; AndroidX
            // puts swipe in bits 8 to 15 and drag in bits 16 to 23, with both also in the low
            // byte, so hand-built flags do not carry over.
            return dragFlags | swipeFlags << 8;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
