package app.triggerzone;

import android.widget.AdapterView;
import android.widget.SeekBar;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

import io.reactivex.processors.PublishProcessor;

/**
 * The trigger-zone dialog of one edge: where the edge's strip sits and how big it is.
 */
public abstract class TriggerZoneBasePresenter extends BasePresenter {

    protected TriggerZoneBasePresenter(PresenterLifecycle callback) {
        super(callback);
    }

    /** The dialog's default button: the zone goes back to its defaults. */
    public abstract void onAccept();

    /**
     * The seek bars and the position list tell the dialog of each move; the dialog hands the raw
     * progress on through the value subjects.
     */
    public interface TriggerZoneView extends BaseView, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {
        PublishProcessor<Integer> getEdgeTypeValue();

        PublishProcessor<Integer> getTopMarginValue();

        PublishProcessor<Integer> getBottomMarginValue();

        PublishProcessor<Integer> getLeftMarginValue();

        PublishProcessor<Integer> getRightMarginValue();

        PublishProcessor<Integer> getHeightValue();

        PublishProcessor<Integer> getWidthValue();

        PublishProcessor getResetValue();

        PublishProcessor getSavedValue();

        void openAccessibilitySettings();

        void updateGravity(int gravity);

        void updateHeightUi(int value, int gravity);

        void updateWidthUi(int width, int gravity);

        void updateOffsetUi(int margin, int gravity);

        void updateLeftMarginUi(int margin);

        void updateMarginUi(int margin);

        void updateBottomMarginUi(int margin);

        int getMargin();

        int getLandscapeMargin();

        void setMargin(int margin);

        void setLandscapeMargin(int margin);

        void resetMargins();
    }
}
