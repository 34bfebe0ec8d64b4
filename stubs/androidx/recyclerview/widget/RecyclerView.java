// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX is served only as an AAR): a ViewGroup that creates, binds and lays out a holder for every adapter item, stacked or in a grid by its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener intercepting;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private int pendingPosition = NO_POSITION;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * A manager already used by another list is silently taken over here; AndroidX throws
     * IllegalArgumentException.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    /** As RecyclerView, it takes no scroll to an offset: it scrolls to an item at its next layout. */
    @Override
    public void scrollTo(int x, int y) {
    }

    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** A listener that intercepts a gesture gets the rest of it, as RecyclerView hands it on. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                intercepting = l;
                return true;
            }
        }
        return false;
    }

    /**
     * The list never scrolls under the finger here; AndroidX drags and flings its content.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // As RecyclerView does, the list takes a touch that starts on no clickable row, and offers
        // the rest of that gesture to its listeners.
        if (intercepting == null) return e.getActionMasked() == MotionEvent.ACTION_DOWN ? layoutManager != null : onInterceptTouchEvent(e);
        intercepting.onTouchEvent(this, e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) intercepting = null;
        return true;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() + child.getTranslationX() && x < child.getRight() + child.getTranslationX()
                    && y >= child.getTop() + child.getTranslationY() && y < child.getBottom() + child.getTranslationY()) return child;
        }
        return null;
    }

    /**
     * A view that is not one of its items gives null here; AndroidX throws
     * IllegalArgumentException for a view that is not a direct child.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h.position;
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Makes a holder for each item again and binds it; the item count stays small in this app. */
    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        for (ViewHolder h : holders) h.position = NO_POSITION;
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = adapter.onCreateViewHolder(this, type);
            h.position = i;
            h.viewType = type;
            h.owner = this;
            adapter.onBindViewHolder(h, i);
            holders.add(h);
            addView(h.itemView);
        }
        requestLayout();
        invalidate();
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == HORIZONTAL;
    }

    private Rect offsets(View child) {
        Rect rect = new Rect();
        for (ItemDecoration d : decorations) {
            Rect r = new Rect();
            d.getItemOffsets(r, child, this, state);
            rect.left += r.left;
            rect.top += r.top;
            rect.right += r.right;
            rect.bottom += r.bottom;
        }
        return rect;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int spans = spans();
        boolean horizontal = horizontal();
        int main = 0;
        int cross = 0;
        int rowSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            LayoutParams lp = child.getLayoutParams();
            int cw = horizontal ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width / spans, MeasureSpec.EXACTLY), o.left + o.right, lp.width);
            int ch = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height);
            child.measure(cw, ch);
            int size = horizontal ? child.getMeasuredWidth() + o.left + o.right : child.getMeasuredHeight() + o.top + o.bottom;
            rowSize = Math.max(rowSize, size);
            cross = Math.max(cross, horizontal ? child.getMeasuredHeight() + o.top + o.bottom : 0);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                main += rowSize;
                rowSize = 0;
            }
        }
        int w = horizontal ? main : width;
        int h = horizontal ? cross : main;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        boolean horizontal = horizontal();
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            int cx = horizontal ? x : getPaddingLeft() + (i % spans) * cellWidth;
            child.layout(cx + o.left, y + o.top, cx + o.left + child.getMeasuredWidth(), y + o.top + child.getMeasuredHeight());
            if (horizontal) {
                x += child.getMeasuredWidth() + o.left + o.right;
            } else {
                rowSize = Math.max(rowSize, child.getMeasuredHeight() + o.top + o.bottom);
                if (i % spans == spans - 1) {
                    y += rowSize;
                    rowSize = 0;
                }
            }
        }
        // The item is lined up with the start edge here even when already visible;
        // LinearLayoutManager scrolls only as far as needed to bring it into view.
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            View item = holders.get(pendingPosition).itemView;
            super.scrollTo(horizontal ? item.getLeft() - getPaddingLeft() : 0, horizontal ? 0 : item.getTop() - getPaddingTop());
        }
        pendingPosition = NO_POSITION;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        /**
         * Ignored here; AndroidX stores the flag, reports it through hasStableIds and throws
         * IllegalStateException once the adapter has observers.
         */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) rv.populate();
        }

        /**
         * Every finer notify rebuilds all holders here, so no item animations run and every holder
         * is bound anew; AndroidX rebinds only the affected items.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void scrollToPosition(int position) {
            if (recyclerView != null) recyclerView.scrollToPosition(position);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * Carries nothing here; the AndroidX State reports the item count and layout flags.
     */
    public static class State {
    }

    /**
     * Only item offsets are honoured here; the AndroidX list also calls onDraw and onDrawOver on
     * each decoration while drawing.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
