// Stand-in for Material Components' com.google.android.material.appbar.AppBarLayout (served only as an AAR): a vertical
// LinearLayout that holds the toolbar, without scrolling behaviour.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
