// Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX is served only as an AAR): what a ViewPager asks of its pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the page at position inside the pager and returns what stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Whether view is the page that object stands for. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** The page the pager now shows. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** The pager's changes of one pass are done. */
    public void finishUpdate(ViewGroup container) {
    }
}
