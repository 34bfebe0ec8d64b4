// PLACEHOLDER (owned by group C): the stand-in for androidx.recyclerview.widget.ItemTouchHelper;
// only what LinkWebView calls.
package androidx.recyclerview.widget;

public class ItemTouchHelper {
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;

    public ItemTouchHelper(Callback callback) {
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
    }

    public abstract static class Callback {
    }

    public abstract static class SimpleCallback extends Callback {
        public SimpleCallback(int dragDirs, int swipeDirs) {
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
