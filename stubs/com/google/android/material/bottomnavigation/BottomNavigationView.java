// Stand-in for Material Components' com.google.android.material.bottomnavigation.BottomNavigationView (served only as an
// AAR): a horizontal LinearLayout that shows the tab views it holds.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
