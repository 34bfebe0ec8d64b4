// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX is served only as an AAR): shows one page of its adapter at a
// time, without swiping or scrolling; the pages within the offscreen limit of the current one are made and kept.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends FrameLayout {
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnAdapterChangeListener> adapterChangeListeners = new ArrayList<>();
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final Map<Integer, Object> pages = new HashMap<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = this.adapter;
        this.adapter = adapter;
        pages.clear();
        currentItem = 0;
        populate();
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterChangeListeners)) {
            listener.onAdapterChanged(this, old, adapter);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An item outside 0 to count minus one is ignored here, unlike AndroidX's ViewPager, which
        // clamps it to the nearest page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) return;
        currentItem = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) listener.onPageSelected(item);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterChangeListeners.add(listener);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    private void populate() {
        if (adapter == null || adapter.getCount() == 0) return;
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i <= last; i++) {
            // Pages once made are kept for good: this never calls destroyItem for pages that fall
            // outside the offscreen limit, unlike AndroidX.
            if (!pages.containsKey(i)) pages.put(i, adapter.instantiateItem(this, i));
        }
        adapter.setPrimaryItem(this, currentItem, pages.get(currentItem));
        adapter.finishUpdate(this);
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    /** Of the pages' views, only the current page's is shown. */
    private void showCurrent() {
        Object current = pages.get(currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }
}
