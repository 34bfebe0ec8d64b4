// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX is served only as an AAR): tells the RecyclerView stand-in how many columns to lay out.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
