// Stand-in for Material Components' com.google.android.material.navigation.NavigationView (served only as an AAR): the
// drawer's panel, a vertical LinearLayout that shows the views it holds.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationView extends LinearLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
