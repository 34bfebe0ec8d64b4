/*
 * Mutable screen state that ResultReducer updates. Each mutator that takes a value sets it
 * together with a boolean flag recording that it arrived, and returns this. The reducer therefore
 * works in place on one object rather than building copies. reset, after the parent's reset,
 * returns every field to false or null except active. One constructor takes all twenty values; the
 * other takes the same values plus a bit mask that swaps chosen arguments for false or null.
 */
package app.shareitems;

import android.content.pm.ResolveInfo;

import io.realm.RealmResults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.StageItem;

import app.state.Navigator;

public class ViewState extends Navigator {
    /**
     * Set only through the constructors; reset leaves it as it was.
     */
    private boolean active;
    private boolean dismissed;
    private boolean finished;
    /**
     * withFirstResult sets this together with firstLoaded and rejects null, so after that call a
     * true flag pairs with a non-null result.
     */
    private RealmResults firstResult;
    private boolean firstLoaded;
    private boolean itemSelected;
    private boolean loading;
    private boolean paused;
    private StageItem previousItem;
    private boolean previousSet;
    private boolean reordered;
    private ResolveInfo resolveInfo;
    private boolean resolved;
    private RealmResults secondResult;
    private boolean secondLoaded;
    private StageItem secondItem;
    private StageItem selectedItem;
    private RealmResults thirdResult;
    private boolean thirdLoaded;
    private boolean secondItemSet;

    public final RealmResults getFirstResult() {
        return this.firstResult;
    }

    public final boolean getFirstLoaded() {
        return this.firstLoaded;
    }

    public final ResolveInfo getResolveInfo() {
        return this.resolveInfo;
    }

    public final boolean isResolved() {
        return this.resolved;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final StageItem getSelectedItem() {
        return this.selectedItem;
    }

    public final boolean getPreviousSet() {
        return this.previousSet;
    }

    public final StageItem getPreviousItem() {
        return this.previousItem;
    }

    public final boolean getReordered() {
        return this.reordered;
    }

    public final boolean getSecondLoaded() {
        return this.secondLoaded;
    }

    public final RealmResults getSecondResult() {
        return this.secondResult;
    }

    public final boolean getThirdLoaded() {
        return this.thirdLoaded;
    }

    public final RealmResults getThirdResult() {
        return this.thirdResult;
    }

    public final boolean getSecondItemSet() {
        return this.secondItemSet;
    }

    public final StageItem getSecondItem() {
        return this.secondItem;
    }

    /**
     * Called for ViewCreateSuccess. The null check runs before any field changes, so a rejected
     * call leaves the state untouched.
     */
    public final ViewState withFirstResult(RealmResults realmResult) {
        Intrinsics.checkNotNullParameter(realmResult, "realmResult");
        this.firstLoaded = true;
        this.firstResult = realmResult;
        return this;
    }

    /**
     * Called for ShortcutLoadResult. Unlike the other value setters it has no null check, so a
     * null ResolveInfo is stored and resolved still becomes true.
     */
    public final ViewState withResolveInfo(ResolveInfo resolveInfo) {
        this.resolved = true;
        this.resolveInfo = resolveInfo;
        return this;
    }

    public final ViewState markDismissed() {
        this.dismissed = true;
        return this;
    }

    public final ViewState markFinished() {
        this.finished = true;
        return this;
    }

    /**
     * Called for ItemClickResult; null is rejected before the flag is set.
     */
    public final ViewState withSelectedItem(StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.itemSelected = true;
        this.selectedItem = item;
        return this;
    }

    /**
     * Called for CurrentItemResult; null is rejected before the flag is set.
     */
    public final ViewState withPreviousItem(StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.previousSet = true;
        this.previousItem = item;
        return this;
    }

    public final ViewState markReordered() {
        this.reordered = true;
        return this;
    }

    /**
     * Called for ResultChange results.
     */
    public final ViewState withSecondResult(RealmResults realmResult) {
        Intrinsics.checkNotNullParameter(realmResult, "realmResult");
        this.secondLoaded = true;
        this.secondResult = realmResult;
        return this;
    }

    /**
     * Called for SearchAppSuccess results.
     */
    public final ViewState withThirdResult(RealmResults realmResult) {
        Intrinsics.checkNotNullParameter(realmResult, "realmResult");
        this.thirdLoaded = true;
        this.thirdResult = realmResult;
        return this;
    }

    /**
     * Called for ItemActions.SetCurrentItems.Success, recording the item that the Realm write just
     * used.
     */
    public final ViewState withSecondItem(StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.secondItemSet = true;
        this.secondItem = item;
        return this;
    }

    @Override
    public void reset() {
        // The parent's reset runs first, then nineteen of the twenty fields are cleared; active is
        // not touched.
        super.reset();
        this.resolveInfo = null;
        this.resolved = false;
        this.dismissed = false;
        this.loading = false;
        this.paused = false;
        this.firstLoaded = false;
        this.secondLoaded = false;
        this.itemSelected = false;
        this.previousSet = false;
        this.thirdLoaded = false;
        this.reordered = false;
        this.finished = false;
        this.thirdResult = null;
        this.selectedItem = null;
        this.secondItem = null;
        this.secondItemSet = false;
        this.previousItem = null;
        this.firstResult = null;
        this.secondResult = null;
    }

    public ViewState(boolean firstLoaded, ResolveInfo resolveInfo, boolean dismissed, boolean paused, boolean active, boolean secondLoaded, boolean itemSelected, boolean thirdLoaded, boolean previousSet, StageItem previousItem, StageItem secondItem, boolean secondItemSet, boolean reordered, boolean loading, boolean finished, boolean resolved, StageItem selectedItem, RealmResults thirdResult, RealmResults firstResult, RealmResults secondResult) {
        // No argument is null-checked, so any reference field may start null while its flag is
        // true.
        super();
        this.firstLoaded = firstLoaded;
        this.resolveInfo = resolveInfo;
        this.dismissed = dismissed;
        this.paused = paused;
        this.active = active;
        this.secondLoaded = secondLoaded;
        this.itemSelected = itemSelected;
        this.thirdLoaded = thirdLoaded;
        this.previousSet = previousSet;
        this.previousItem = previousItem;
        this.secondItem = secondItem;
        this.secondItemSet = secondItemSet;
        this.reordered = reordered;
        this.loading = loading;
        this.finished = finished;
        this.resolved = resolved;
        this.selectedItem = selectedItem;
        this.thirdResult = thirdResult;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    // Bits set in mask replace the matching argument with its default value.
    public ViewState(boolean firstLoaded, ResolveInfo resolveInfo, boolean dismissed, boolean paused, boolean active, boolean secondLoaded, boolean itemSelected, boolean thirdLoaded, boolean previousSet, StageItem previousItem, StageItem secondItem, boolean secondItemSet, boolean reordered, boolean loading, boolean finished, boolean resolved, StageItem selectedItem, RealmResults thirdResult, RealmResults firstResult, RealmResults secondResult, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th argument in declaration order. For example, mask 0x3 makes
        // firstLoaded false and resolveInfo null while the other eighteen pass through. Mask
        // 0xFFFFF defaults all twenty, matching what reset leaves except that active is also
        // false. The marker is ignored.
        this((mask & 1) != 0 ? false : firstLoaded, (mask & 2) != 0 ? null : resolveInfo, (mask & 4) != 0 ? false : dismissed,
                (mask & 8) != 0 ? false : paused, (mask & 0x10) != 0 ? false : active, (mask & 0x20) != 0 ? false : secondLoaded,
                (mask & 0x40) != 0 ? false : itemSelected, (mask & 0x80) != 0 ? false : thirdLoaded,
                (mask & 0x100) != 0 ? false : previousSet, (mask & 0x200) != 0 ? null : previousItem,
                (mask & 0x400) != 0 ? null : secondItem, (mask & 0x800) != 0 ? false : secondItemSet,
                (mask & 0x1000) != 0 ? false : reordered, (mask & 0x2000) != 0 ? false : loading,
                (mask & 0x4000) != 0 ? false : finished, (mask & 0x8000) != 0 ? false : resolved,
                (mask & 0x10000) != 0 ? null : selectedItem, (mask & 0x20000) != 0 ? null : thirdResult,
                (mask & 0x40000) != 0 ? null : firstResult, (mask & 0x80000) != 0 ? null : secondResult);
    }
}
