/*
 * Advances the shared OverScroller's animation each time computeScrollOffset is called, and
 * returns its result.
 */
package scroll;

import android.content.Context;

public class OffsetScroller extends BaseScroller {

    public OffsetScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
