package app.mvp;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.processors.PublishProcessor;

/**
 * Drag of the slots of a collection editor, reported on three streams: a move over another slot
 * (ItemSelection from the drag's start to that slot), the dragged slot's place on the screen while
 * it moves (ListSnapshot), and the drop (PositionRange). The grid is redrawn from the store after
 * the drop, so the rows are not moved while dragging.
 */
public class ListState extends ItemTouchHelper.Callback {
    private final PublishProcessor<ItemSelection> moves;
    private final PublishProcessor<PositionRange> drops;
    private final PublishProcessor<ListSnapshot> positions;
    private int dragStart = -1;

    public ListState(PublishProcessor moves, PublishProcessor drops, PublishProcessor positions) {
        this.moves = moves;
        this.drops = drops;
        this.positions = positions;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    /**
     * A new drag first clears the move of the one before, so that a drop with no move moves nothing.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) return;
        dragStart = viewHolder.getAdapterPosition();
        ItemSelection none = new ItemSelection();
        none.setId("null_");
        moves.onNext(none);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        ItemSelection selection = new ItemSelection();
        selection.setId("item_");
        selection.fromPosition = dragStart;
        selection.toPosition = target.getAdapterPosition();
        moves.onNext(selection);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        int[] location = new int[2];
        viewHolder.itemView.getLocationOnScreen(location);
        ListSnapshot snapshot = new ListSnapshot();
        snapshot.positions = new float[]{location[0] + viewHolder.itemView.getWidth() / 2f, location[1] + viewHolder.itemView.getHeight() / 2f};
        positions.onNext(snapshot);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        PositionRange drop = new PositionRange();
        drop.slot = viewHolder.getAdapterPosition();
        drops.onNext(drop);
    }

    /**
     * A slot moved from one place to another; the id "null_" marks no move.
     */
    public static class ItemSelection {
        public int fromPosition = -1;
        public int toPosition = -1;
        private String id;

        public String getId() {
            return id;
        }

        public String getKey() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Where the dragged slot is on the screen: x, then y.
     */
    public static class ListSnapshot {
        public float[] positions;
    }

    /**
     * The dropped slot, and where it was dropped.
     */
    public static class PositionRange {
        public int slot;
        public float x;
        public float y;
    }
}
