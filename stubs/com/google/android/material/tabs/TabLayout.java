// Stand-in for Material Components' com.google.android.material.tabs.TabLayout (served only as an AAR): a row of tabs, one
// per page of the ViewPager it is set up with, titled by the adapter; a tap shows that page, and the shown page's tab is marked.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    /**
     * These colours are fixed here, not taken from the theme or tab attributes as in Material's
     * TabLayout.
     */
    private static final int SELECTED_BACKGROUND = 0xFF00796B;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;
    private static final int BACKGROUND = 0xFFE0E0E0;
    private static final int TEXT = 0xFF424242;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Unlike Material's TabLayout, this throws on null instead of detaching, and calling it again
     * leaves the earlier pager's listeners in place.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> populate());
        viewPager.addOnPageChangeListener(this::select);
        populate();
    }

    private void populate() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            float density = getResources().getDisplayMetrics().density;
            tab.setPadding((int) (4 * density), (int) (12 * density), (int) (4 * density), (int) (12 * density));
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? SELECTED_BACKGROUND : BACKGROUND);
            tab.setTextColor(i == position ? SELECTED_TEXT : TEXT);
        }
    }
}
