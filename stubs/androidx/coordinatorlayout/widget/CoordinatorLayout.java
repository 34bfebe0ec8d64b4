// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX is served only as an AAR): the framework's FrameLayout, without behaviours.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
