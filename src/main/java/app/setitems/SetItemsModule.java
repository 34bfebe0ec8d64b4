/*
 * Holds the view controller and the screen arguments, and builds the screen's objects from them:
 * the pager adapter, an all-default view state and the presenter. The factories in this package
 * call these methods. createPresenter hands the view state it is given to both the presenter and
 * the reducer.
 */
package app.setitems;

import androidx.fragment.app.FragmentManager;

import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

import kotlin.jvm.internal.Intrinsics;

public final class SetItemsModule {
    private String subtitle;
    private String title;
    private int index;
    private int position;
    private SetItemsViewControll view;

    public SetItemsModule(SetItemsViewControll viewControll, int index, int position, 
                          String title, String subtitle) {
        super();
        Intrinsics.checkNotNullParameter(viewControll, "view");
        this.view = viewControll;
        this.index = index;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final SetItemsPagerAdapter provideFragmentManagerAdapter() {
        FragmentManager supportFragmentManager = this.view.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "view.getSupportFragmentManager()");
        // The adapter gets the view's own two processors, so every page it builds is bound to the
        // same processors the view holds.
        return new SetItemsPagerAdapter(this.view, supportFragmentManager, 
                this.view.getCurrentItemSubject(), 
                this.view.getSetItemSubject());
    }

    public final SetItemsViewState createViewState() {
        // Mask 255 (0xFF) sets all eight default bits, so every value passed here is ignored. The
        // result has a null index, null items and every flag false.
        return new SetItemsViewState(null, null, null, null, false, false, false, false, 255, null);
    }

    public final SetItemsPresenter createPresenter(SetItemsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        // Presenter and reducer receive the same viewState instance, so each result the reducer
        // applies changes the state the presenter holds.
        return new SetItemsPresenter(viewState, 
                new SetItemsViewModel(this.index, this.position, 
                        this.title, this.subtitle), 
                new SetItemsReducer(viewState));
    }
}
