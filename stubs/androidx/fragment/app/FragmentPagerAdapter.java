// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX is served only as an AAR): each page is a fragment that the
// fragment manager adds to the pager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private android.app.FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored with its activity is found again under its tag instead of made anew.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = fragmentManager.platform.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            begin().add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    private android.app.FragmentTransaction begin() {
        if (transaction == null) transaction = fragmentManager.platform.beginTransaction();
        return transaction;
    }
}
