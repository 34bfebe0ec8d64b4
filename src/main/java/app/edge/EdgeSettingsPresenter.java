package app.edge;

import app.model.Batch;
import app.model.Node;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.processors.PublishProcessor;
import io.realm.RealmResults;

/**
 * The edge tab of one edge: its switch, the mode, the four sets, the handle icon, the trigger
 * zone, the keyboard option and the guide. Each change is stored and the tab shown again.
 */
public class EdgeSettingsPresenter extends BasePresenter {

    public EdgeSettingsPresenter(EdgeSettingsStore store) {
        super(store);
    }

    private EdgeSettingsStore store() {
        return (EdgeSettingsStore) callback;
    }

    private EdgeSettingsView screen() {
        return (EdgeSettingsView) view;
    }

    @Override
    public void attachView(BaseView view) {
        bind((EdgeSettingsView) view);
    }

    /**
     * The secondary subject tells that the tab's views stand; the primary one carries the mode
     * picked from the list.
     */
    public void bind(EdgeSettingsView view) {
        super.attachView(view);
        addSubscription(view.getSecondarySubject().subscribe(ready -> {
            showEdge();
            view.onViewReady();
        }));
        addSubscription(view.getPrimarySubject().subscribe(mode -> {
            store().setMode((Integer) mode);
            showEdge();
        }));
    }

    private void showEdge() {
        screen().bindEdge(store().getEdge(), store().isOn());
    }

    public boolean isSwitchChecked() {
        return store().isOn();
    }

    /** The keyboard option 3 lets the edge stay where it is when the keyboard shows. */
    public boolean isFirstChecked() {
        return store().getEdge().getKeyboardOption() != 3;
    }

    public boolean isSecondChecked() {
        return store().getEdge().isUseGuide();
    }

    public int getColorValue() {
        return store().getEdge().getGuideColor();
    }

    /** Switches the edge on or off; an edge that the user may not show stays off. */
    public void onFavoriteClicked() {
        boolean on = !store().isOn();
        store().setOn(on && screen().canShowEdge(store().getEdgeId()));
        showEdge();
    }

    public void onCustomizerClicked() {
        screen().showItemPicker(store().getEdge().getModeIndex(), screen().getPrimarySubject());
    }

    // The tab's buttons pick the sets that the overlay uses in the modes where they show (see
    // EdgeSettingsBinding): its circle is the circle of recent apps, its icons the grid.
    public void onRecentClicked() {
        chooseCollection("circleFavorite_");
    }

    public void onGridClicked() {
        chooseCollection("quickAction_");
    }

    public void onCircleClicked() {
        chooseCollection("recent_");
    }

    public void onQuickClicked() {
        screen().showIconPicker(store().getEdge());
    }

    /** The list of that type's collections; the one picked is the edge's from then on. */
    private void chooseCollection(String type) {
        PublishProcessor<String> picked = PublishProcessor.create();
        addSubscription(picked.subscribe(id -> {
            store().setCollection(type, id);
            showEdge();
        }));
        RealmResults<Node> collections = store().getCollections(type);
        screen().showAppChoice(collections, store().getCollection(type), picked);
    }

    public void onIconClicked() {
        chooseCollection("gridFavorite_");
    }

    public void onHelpClicked() {
        screen().showTriggerZone(store().getEdge());
    }

    public void onBackClicked() {
        store().setKeyboardOption(isFirstChecked() ? 3 : 0);
        showEdge();
    }

    /** The guide row: the guide goes on or off, and its colour is picked next. */
    public void onResetClicked() {
        store().setGuide(!isSecondChecked());
        showEdge();
    }

    public void onResetMoveValues() {
        showEdge();
    }

    public interface EdgeSettingsView extends BaseView {
        void onViewReady();

        void showIconPicker(Batch batch);

        void onCloseRequested();

        void onOpenAppSettings();

        boolean canShowEdge(String edgeId);

        void showTriggerZone(Batch batch);

        void bindEdge(Batch batch, boolean isChecked);

        void showItemPicker(int currentSelectedIndex, PublishProcessor subject);

        void showAppChoice(RealmResults result, Node node, PublishProcessor subject);

        PublishProcessor getPrimarySubject();

        PublishProcessor getSecondarySubject();
    }
}
