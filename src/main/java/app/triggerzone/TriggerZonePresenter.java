package app.triggerzone;

import app.ids.RealmHelper;
import app.model.Batch;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

import io.realm.Realm;

/**
 * The trigger zone of the edge of that id. The dialog's values are shown as they move and stored
 * when a seek bar is let go or a position is picked: position, length, width, offset and
 * sensitivity in the stored edge, the portrait and landscape margins in the preferences.
 */
public class TriggerZonePresenter extends TriggerZoneBasePresenter {
    private final Realm realm = Realm.getDefaultInstance();
    private final String edgeId;
    private int position;
    private int length;
    private int width;
    private int offset;
    private int sensitivity;
    private int margin;
    private int landscapeMargin;

    public TriggerZonePresenter(PresenterLifecycle callback, String edgeId) {
        super(callback);
        this.edgeId = edgeId;
    }

    private TriggerZoneView screen() {
        return (TriggerZoneView) view;
    }

    @Override
    public void attachView(BaseView view) {
        bind((TriggerZoneView) view);
    }

    /**
     * The reset subject asks for the stored values, the saved subject stores the shown ones; the
     * value subjects carry the progress of each seek bar, which starts at the smallest value.
     */
    public void bind(TriggerZoneView view) {
        super.attachView(view);
        addSubscription(view.getResetValue().subscribe(o -> load()));
        addSubscription(view.getSavedValue().subscribe(o -> save()));
        addSubscription(view.getEdgeTypeValue().subscribe(value -> {
            if (value == position) return;
            position = value;
            save();
            show();
        }));
        addSubscription(view.getHeightValue().subscribe(value -> {
            length = value + 25;
            screen().updateHeightUi(length, position);
        }));
        addSubscription(view.getWidthValue().subscribe(value -> {
            width = value + 2;
            screen().updateWidthUi(width, position);
        }));
        addSubscription(view.getRightMarginValue().subscribe(value -> {
            offset = value - 1500;
            screen().updateOffsetUi(offset, position);
        }));
        addSubscription(view.getLeftMarginValue().subscribe(value -> {
            sensitivity = value + 2;
            screen().updateLeftMarginUi(sensitivity);
        }));
        addSubscription(view.getTopMarginValue().subscribe(value -> {
            margin = value;
            screen().updateMarginUi(margin);
        }));
        addSubscription(view.getBottomMarginValue().subscribe(value -> {
            landscapeMargin = value;
            screen().updateBottomMarginUi(landscapeMargin);
        }));
    }

    private Batch edge() {
        return realm.where(Batch.class).equalTo("label", edgeId).findFirst();
    }

    private void load() {
        Batch edge = edge();
        position = edge.getPosition();
        length = edge.getLength();
        width = edge.getWidth();
        offset = edge.getOffset();
        sensitivity = edge.getSensitivity();
        margin = screen().getMargin();
        landscapeMargin = screen().getLandscapeMargin();
        show();
    }

    private void show() {
        TriggerZoneView view = screen();
        view.updateGravity(position);
        view.updateHeightUi(length, position);
        view.updateWidthUi(width, position);
        view.updateOffsetUi(offset, position);
        view.updateLeftMarginUi(sensitivity);
        view.updateMarginUi(margin);
        view.updateBottomMarginUi(landscapeMargin);
    }

    private void save() {
        realm.executeTransaction(r -> {
            Batch edge = edge();
            edge.setPosition(position);
            edge.setLength(length);
            edge.setWidth(width);
            edge.setOffset(offset);
            edge.setSensitivity(sensitivity);
        });
        screen().setMargin(margin);
        screen().setLandscapeMargin(landscapeMargin);
    }

    @Override
    public void onAccept() {
        realm.executeTransaction(r -> RealmHelper.resetTriggerZone(edge()));
        screen().resetMargins();
        load();
    }

    @Override
    public void detachView() {
        realm.close();
        super.detachView();
    }
}
