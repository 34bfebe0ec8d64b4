/*
 * Pager adapter with four fixed tabs: apps, search, contacts and shortcuts. Each tab is an
 * ItemPickerFragment bound to two shared processors: a BehaviorProcessor for the current item and
 * a PublishProcessor for set-item events. Titles come from string resources through the stored
 * context.
 */
package app.setitems;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.appsearch.AppSearchFragment;
import app.base.ItemPickerFragment;
import app.chooseitem.ShortcutFragment;
import app.contacts.picker.ContactPickerFragment;
import app.ids.StringResIds;
import app.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

public final class SetItemsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read only by getPageTitle to resolve tab titles.
     */
    private Context context;
    private BehaviorProcessor currentItemSubject;
    private PublishProcessor setItemSubject;

    public SetItemsPagerAdapter(Context context, FragmentManager fm,
                                BehaviorProcessor currentChangeSubject, 
                                PublishProcessor setItemSubject) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(currentChangeSubject, "currentItemChangeSubject");
        Intrinsics.checkNotNullParameter(setItemSubject, "setItemSubject");
        this.context = context;
        this.currentItemSubject = currentChangeSubject;
        this.setItemSubject = setItemSubject;
    }

    public int getCount() {
        // Fixed page count. getItem and getPageTitle both handle positions 0 to 3, so all three
        // must change together.
        return 4;
    }

    public Fragment getItem(int position) {
        ItemPickerFragment fragment;
        switch (position) {
            case 0: {
                fragment = new AppSearchFragment();
                break;
            }
            case 1: {
                fragment = new SearchFragment();
                break;
            }
            case 2: {
                fragment = new ContactPickerFragment();
                break;
            }
            case 3: {
                fragment = new ShortcutFragment();
                break;
            }
            // Out-of-range positions fall back to the apps page instead of returning null.
            default: {
                fragment = new AppSearchFragment();
            }
        }

        // For a new page, super.instantiateItem calls getItem, so this binding runs and is then
        // repeated in instantiateItem.
        fragment.bindSubjects(this.currentItemSubject, this.setItemSubject);
        return fragment;
    }

    /** A page that the fragment manager restores, without getItem, gets the same subjects. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds for every page getItem creates, since each one is an ItemPickerFragment
        // subtype.
        Object fragment = super.instantiateItem(container, position);
        ((ItemPickerFragment) fragment).bindSubjects(this.currentItemSubject, this.setItemSubject);
        return fragment;
    }

    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                return this.context.getString(StringResIds.appsTab);
            }
            case 1: {
                return this.context.getString(StringResIds.searchTab);
            }
            case 2: {
                return this.context.getString(StringResIds.contactsTab);
            }
            case 3: {
                return this.context.getString(StringResIds.shortcutsTab);
            }
            // Unknown positions get an empty title, while getItem gives them the apps page.
            default: {
                return "";
            }
        }
    }

}
