/*
 * Supplies a four-tab pager for choosing an item: apps, actions, contacts and shortcuts. Every tab
 * fragment is given the same two processors, a BehaviorProcessor for current-item changes and a
 * PublishProcessor for set items. As a result, events from any tab reach one shared pair of
 * streams owned by the view.
 */
package org.welvitra.recentappswitcher.setItems

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.model.Item
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionFragmentViewControll
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppFragmentViewControll
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactFragmentViewControll
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutFragmentViewControll

class SetItemsPagerAdapter(
        var context: Context,
        fm: FragmentManager,
        var currentItemChangeSubject: BehaviorProcessor<Item>,
        var setItemSubject: PublishProcessor<Item>
) : FragmentPagerAdapter(fm) {
    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet. Positions
     * 0 to 3 map to apps, actions, contacts and shortcuts, and any other position falls back to a
     * new apps fragment.
     */
    override fun getItem(position: Int): Fragment {
        val fragment= when(position) {
            0 -> {
                val apps = ChooseAppFragmentViewControll()
                apps.setSubjects(currentItemChangeSubject, setItemSubject)
                apps
            }
            1 -> {
                val action = ChooseActionFragmentViewControll()
                action.setSubjects(currentItemChangeSubject, setItemSubject)
                action

            }
            2 -> {
                val contact = ChooseContactFragmentViewControll()
                contact.setSubjects(currentItemChangeSubject, setItemSubject)
                contact

            }
            3 -> {
                val shortcut = ChooseShortcutFragmentViewControll()
                shortcut.setSubjects(currentItemChangeSubject, setItemSubject)
                shortcut

            }
            else -> {
                val apps = ChooseAppFragmentViewControll()
                apps.setSubjects(currentItemChangeSubject, setItemSubject)
                apps
            }
        }

        return fragment

    }

    /**
     * FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this position
     * without calling getItem, for example after the activity is recreated. Setting the processors
     * again here keeps such restored fragments connected to this adapter's processors. Fragments
     * of other types are returned unchanged.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        when (fragment) {
            is ChooseAppFragmentViewControll -> fragment.setSubjects(currentItemChangeSubject, setItemSubject)
            is ChooseActionFragmentViewControll -> fragment.setSubjects(currentItemChangeSubject, setItemSubject)
            is ChooseContactFragmentViewControll -> fragment.setSubjects(currentItemChangeSubject, setItemSubject)
            is ChooseShortcutFragmentViewControll -> fragment.setSubjects(currentItemChangeSubject, setItemSubject)
        }
        return fragment
    }

    /**
     * Titles follow the same position order as getItem; any other position gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.choose_shortcut_apps_tab_title)
            1 -> context.getString(R.string.choose_shortcut_actions_tab_title)
            2 -> context.getString(R.string.contacts)
            3 -> context.getString(R.string.shortcut)
            else -> ""
        }
    }

    /**
     * Fixed at four, matching the four tabs built in getItem and named in getPageTitle.
     */
    override fun getCount(): Int {
        return 4
    }

}
