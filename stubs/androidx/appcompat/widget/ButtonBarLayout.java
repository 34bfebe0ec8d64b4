// Stand-in for androidx.appcompat.widget.ButtonBarLayout (AndroidX is served only as an AAR): a horizontal LinearLayout of
// dialog buttons.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ButtonBarLayout extends LinearLayout {
    public ButtonBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
