/*
 * Inflates the set-items layout, whose id comes from LayoutIds rather than R, and binds its seven
 * views by id once into final fields for the screen to drive.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ids.LayoutIds;
import org.welvitra.recentappswitcher.R;

/**
 * The views of the set-items screen: the picker tabs and their pages, the current slot's icon and
 * number, previous, next and OK.
 */
public final class SetItemsBinding {
    private final CoordinatorLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView iconImage;
    public final TextView positionText;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatButton okButton;

    /**
     * The lookups run on this root, so the views must sit inside this layout; an id it lacks
     * leaves that field null rather than failing.
     */
    private SetItemsBinding(CoordinatorLayout root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        iconImage = root.findViewById(R.id.iconImage);
        positionText = root.findViewById(R.id.positionText);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
        okButton = root.findViewById(R.id.okButton);
    }

    public static SetItemsBinding inflate(LayoutInflater inflater) {
        // The root must be a CoordinatorLayout or the cast throws; with no parent it stays
        // detached and its own layout attributes are dropped.
        return new SetItemsBinding((CoordinatorLayout) inflater.inflate(LayoutIds.layoutSetItems, null, false));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
