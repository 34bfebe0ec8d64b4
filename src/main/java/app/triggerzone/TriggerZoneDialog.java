/*
 * Lets the user place and size one edge trigger zone and previews it on the `settingsEdge` view.
 * Seek bar and spinner input is pushed into `PublishProcessor` streams that the presenter reads
 * through the getters. The presenter answers through the update*Ui and `updateGravity` callbacks,
 * which redraw the labels and the preview, and through the margin getters and setters, which read
 * and write shared preferences. `edgeId`, taken from the fragment arguments, picks one of three
 * key sets ("edge1", "edge2", "edge3"). Any other id makes reads return 0 and writes do nothing.
 */
package app.triggerzone;

import app.binding.ButtonBarBinding;
import app.binding.TriggerZoneBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import io.reactivex.processors.PublishProcessor;

import app.ids.StringResIds;
import app.ids.DimenResIds;
import app.ids.RealmHelper;
import app.ids.AttrIds;
import app.ids.ResourceIds;

import app.mvp.BaseDialogFragment;

import app.injection.NotificationModule;
import app.injection.ToolbarComponent;

/**
 * Acts as both the presenter's view and the listener for its own seek bars and gravity spinner, so
 * every input callback below arrives on this one object.
 */
public class TriggerZoneDialog   extends BaseDialogFragment<TriggerZoneBasePresenter>
        implements TriggerZoneBasePresenter.TriggerZoneView {
    private static final String TAG = "e";

    protected TriggerZoneBinding binding;
    protected ButtonBarBinding actionButtons;

    String[] edgeLabels;
    // edge type ids in the order of the gravity spinner entries
    int [] edgeValues = new int[] {10, 11, 12, 20, 21, 22, 31};
    /**
     * Streams from the view to the presenter. `PublishProcessor` does not replay, so a value
     * emitted before the presenter subscribes is never delivered.
     */
    PublishProcessor<Integer> edgeTypeValue = PublishProcessor.create();
    PublishProcessor<Integer> topMarginValue = PublishProcessor.create();
    PublishProcessor<Integer> bottomMarginValue = PublishProcessor.create();
    PublishProcessor<Integer> leftMarginValue = PublishProcessor.create();
    PublishProcessor<Integer> rightMarginValue = PublishProcessor.create();
    PublishProcessor<Integer> heightValue = PublishProcessor.create();
    PublishProcessor<Integer> widthValue = PublishProcessor.create();
    PublishProcessor<Unit> resetValue = PublishProcessor.create();
    PublishProcessor<Unit> saveValue = PublishProcessor.create();

    /**
     * Holds the argument passed to `newInstance` and selects which preference keys every read and
     * write below uses.
     */
    String edgeId;

    /**
     * Converts dp values to pixels for the preview. For example, a width of 40 at density 2.75
     * becomes (int) 110.0 = 110 px.
     */
    float density;
    /**
     * Stays 0 when the platform has no "status_bar_height" dimen.
     */
    int statusBarHeight;

    /**
     * Stores the id under "edgeId" in the arguments so `onCreate` can read it back after the
     * fragment is recreated.
     */
    public static TriggerZoneDialog newInstance(String edgeId) {
        Bundle args = new Bundle();
        args.putString("edgeId", edgeId);
        TriggerZoneDialog fragment = new TriggerZoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with attachToRoot false because the base class receives the root view and
        // places it itself.
        binding = TriggerZoneBinding.inflate(inflater, container, false);
        actionButtons = binding.buttonBar;
        return binding.getRoot();
    }

    @Override
    public PublishProcessor<Integer> getTopMarginValue() {
        return topMarginValue;
    }

    @Override
    protected void initialize() {
        // Builds the injection component with a module that takes this dialog and `edgeId`, so it
        // depends on `edgeId` already being set.
        ToolbarComponent.newBuilder().module(new NotificationModule(this, edgeId)).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before `super.onCreate` so `edgeId` is set before anything the base class does
        // during creation.
        edgeId = requireArguments().getString("edgeId");
        super.onCreate(savedInstanceState);
        edgeLabels = getResources().getStringArray(AttrIds.edge_types);

        density = getResources().getDisplayMetrics().density;
        readStatusBarHeight();
        // Style 0 is `DialogFragment`'s normal style; the second argument is the theme resource.
        setStyle(0, DimenResIds.settings_height);
    }

    private void readStatusBarHeight() {
        // `getIdentifier` returns 0 when the name does not resolve, hence the check for a positive
        // id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {

            // Lets the content lay out under the status bar while keeping system insets stable as
            // bars show or hide.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All six seek bars share this listener; `onProgressChanged` tells them apart by view id.
        binding.settingsWidthSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsHeightSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsLeftMarginSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsRightMarginSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsBottomMarginSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsTopMarginSeekBar.setOnSeekBarChangeListener(this);
        binding.settingsGravitySpinner.setOnItemSelectedListener(this);
        // Signals the presenter to load or reset the values. Only subscribers already attached at
        // this point receive it.
        resetValue.onNext(Unit.INSTANCE);
        // The visible drop-down row just opens the hidden spinner's own popup.
        binding.settingsGravityDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.settingsGravitySpinner.performClick();
            }
        });

        actionButtons.positiveButton.setOnClickListener(this::onConfirmClicked);
        // The negative button only closes the dialog and emits nothing on `resetValue` or
        // `saveValue`.
        actionButtons.negativeButton.setOnClickListener(this::onResetClicked);
    }

    private void onResetClicked(View v) {
        dismissDialog();
    }

    private void onConfirmClicked(View v) {
        confirmEdge();
    }

    void confirmEdge() {
        // Confirming hands control to the presenter; the dialog is not dismissed here.
        presenter.onAccept();
    }

    @Override
    public void openAccessibilitySettings() {
        RealmHelper.openAccessibilitySettings(getActivity());
    }

    @Override
    public void updateLeftMarginUi(int margin) {
        binding.settingsLeftMarginValue.setText(String.valueOf(margin));
        // Seek bar progress is the value minus 2. For example, a value of 10 puts the thumb at 8.
        binding.settingsLeftMarginSeekBar.setProgress(margin - 2);
    }

    @Override
    public void updateBottomMarginUi(int margin) {
        binding.settingsBottomMarginValue.setText(String.valueOf(margin));
        // The bottom margin uses no offset, so progress equals the margin.
        binding.settingsBottomMarginSeekBar.setProgress(margin - 0);
    }

    /**
     * Drives the top margin label and seek bar.
     */
    @Override
    public void updateMarginUi(int margin) {
        binding.settingsTopMarginValue.setText(String.valueOf(margin));
        binding.settingsTopMarginSeekBar.setProgress(margin + 0);
    }

    @Override
    public PublishProcessor<Integer> getLeftMarginValue() {
        return leftMarginValue;
    }

    @Override
    public PublishProcessor<Integer> getBottomMarginValue() {
        return bottomMarginValue;
    }

    @Override
    public PublishProcessor<Integer> getRightMarginValue() {
        return rightMarginValue;
    }

    @Override
    public PublishProcessor<Integer> getWidthValue() {
        return widthValue;
    }

    @Override
    public void updateWidthUi(int width, int notificationGravity) {
        binding.settingsWidthValue.setText(String.valueOf(width));
        // Same minus-2 offset as the left margin bar.
        binding.settingsWidthSeekBar.setProgress(width - 2);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.settingsEdge.getLayoutParams();
        // On edge side 3 the axes swap, so the width sets the preview's height. For example, a
        // width of 20 at density 2 gives 40 px on that axis.
        if (RealmHelper.getEdgeSide(notificationGravity) != 3) {
            lp.width = (int) (width * density);
        } else {
            lp.height = (int) (width * density);
        }
        binding.settingsEdge.setLayoutParams(lp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving is requested once per drag, when the finger lifts from any seek bar, not on every
        // progress step.
        saveValue.onNext(Unit.INSTANCE);
    }


    @Override
    public PublishProcessor<Integer> getEdgeTypeValue() {
        return edgeTypeValue;
    }

    @Override
    public PublishProcessor<Unit> getResetValue() {
        return resetValue;
    }

    @Override
    public PublishProcessor<Integer> getHeightValue() {
        return heightValue;
    }

    @Override
    public void updateHeightUi(int value, int gravity) {
        // The value 1500 is the top of the range and is treated as unlimited.
        boolean maxHeight = value == 1500; // height = -1: match_parent
        binding.settingsHeightValue.setText(maxHeight ? getString(StringResIds.settings_max) : String.valueOf(value));
        // Progress is the value minus 25, so the maximum of 1500 sits at progress 1475.
        binding.settingsHeightSeekBar.setProgress(value - 25);
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) binding.settingsEdge.getLayoutParams();
        // On edge side 3 the height drives the preview's width. At the maximum, that axis becomes
        // `MATCH_PARENT` instead of a pixel size.
        if (RealmHelper.getEdgeSide(gravity) != 3) {
            if (maxHeight) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = (int) (value * density);
            }
        } else {
            if (maxHeight) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = (int) (value * density);
            }
        }

        binding.settingsEdge.setLayoutParams(lp);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any item selection clears the stored initial move values first, even before the spinner
        // id is checked.
        resetInitialMoveValues();
        if (parent.getId() == ResourceIds.settings_gravity_spinner) {
            // The spinner position indexes `edgeValues`. For example, position 3 emits 20.
            edgeTypeValue.onNext(edgeValues[position]);
        }
    }

    @Override
    public void clear() {
        // Logs at error level, then leaves teardown to the base class.
        Log.e(TAG, "clear: ");
        super.clear();
    }

    @Override
    public PublishProcessor<Unit> getSavedValue() {
        return saveValue;
    }


    @Override
    public void updateGravity(int gravity) {
        // Converts the gravity id to its position in `edgeValues`, takes the label at that
        // position, and selects the index found for that label in `edgeLabels`.
        binding.settingsGravitySpinner.setSelection(
                RealmHelper.findStringIndex(edgeLabels, edgeLabels[
                        RealmHelper.findIndex(edgeValues, gravity)]));
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) binding.settingsEdge.getLayoutParams();
        // The tens digit picks the side (1 is right, 2 is left, 31 is bottom centre). The units
        // digit picks top (0), centre (1) or bottom (2). Ids outside the seven listed leave the
        // previous gravity unchanged.
        switch (gravity) {
            case 10:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case 11:
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 12:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case 20:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 21:
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 22:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case 31:
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
        }
        binding.settingsEdge.setLayoutParams(lp);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user emit. `setProgress` calls from the update*Ui methods arrive with
        // fromUser false, so redrawing does not feed back into the streams.
        if (fromUser) {
            int viewId = seekBar.getId();
            PublishProcessor<Integer> subject;
            if (viewId == ResourceIds.settings_top_margin_seek_bar) {
                subject = topMarginValue;
            } else if (viewId == ResourceIds.settings_bottom_margin_seek_bar) {
                subject = bottomMarginValue;
            } else if (viewId == ResourceIds.settings_left_margin_seek_bar) {
                subject = leftMarginValue;
            } else if (viewId == ResourceIds.settings_right_margin_seek_bar) {
                subject = rightMarginValue;
            } else if (viewId == ResourceIds.settings_height_seek_bar) {
                subject = heightValue;
            } else if (viewId == ResourceIds.settings_width_seek_bar) {
                subject = widthValue;
            } else {
                // Seek bars not listed here are ignored.
                return;
            }
            // Emits the raw progress. The offsets that the update*Ui methods subtract or add when
            // setting progress (minus 2, minus 25, plus 1500) are not applied here.
            subject.onNext(progress);
        }
    }

    void dismissDialog() {
        dismiss();
    }

    @Override
    public int getMargin() {
        SharedPreferences sharedPreferences = getPreferences();
        int margin = 0;
        // An unknown `edgeId` leaves the margin at 0. A null `edgeId` would throw
        // `NullPointerException` from the string switch.
        switch (edgeId) {
            case "edge1":
                margin = sharedPreferences.getInt("margin_edge_1_key", 0);
                break;
            case "edge2":
                margin = sharedPreferences.getInt("margin_edge_2_key", 0);
                break;
            case "edge3":
                margin = sharedPreferences.getInt("margin_edge_3_key", 0);
                break;
        }
        return margin;
    }

    @Override
    public int getLandscapeMargin() {
        // Landscape margins use a separate key set from portrait, so both orientations keep their
        // own value per edge.
        SharedPreferences sharedPreferences = getPreferences();
        int margin = 0;
        switch (edgeId) {
            case "edge1":
                margin = sharedPreferences.getInt("margin_edge_landspace_1_key", 0);
                break;
            case "edge2":
                margin = sharedPreferences.getInt("margin_edge_landspace_2_key", 0);
                break;
            case "edge3":
                margin = sharedPreferences.getInt("margin_edge_landspace_3_key", 0);
                break;
        }
        return margin;
    }

    @Override
    public void updateOffsetUi(int margin, int gravity) {
        binding.settingsRightMarginValue.setText(String.valueOf(margin));
        // Progress is the margin plus 1500, so progress 0 means -1500. For example, a margin of
        // 100 puts the thumb at 1600.
        binding.settingsRightMarginSeekBar.setProgress(margin + 1500);
        if (RealmHelper.getEdgeSide(gravity) != 3) {
            binding.settingsEdge.setTranslationX(0);
            // Moves the preview up by the margin in pixels. For example, a margin of 10 at density
            // 2 gives a Y translation of -20. On edge side 3 it moves left instead.
            binding.settingsEdge.setTranslationY(-margin * density);
        } else {
            binding.settingsEdge.setTranslationX(-margin * density);
            binding.settingsEdge.setTranslationY(0);
        }
    }

    @Override
    public void setMargin(int margin) {
        // `apply` queues the write asynchronously. An unknown `edgeId` writes nothing.
        SharedPreferences sharedPreferences = getPreferences();
        switch (edgeId) {
            case "edge1":
                 sharedPreferences.edit().putInt("margin_edge_1_key", margin).apply();
                break;
            case "edge2":
                 sharedPreferences.edit().putInt("margin_edge_2_key", margin).apply();
                break;
            case "edge3":
                 sharedPreferences.edit().putInt("margin_edge_3_key", margin).apply();
                break;
        }
    }

    @Override
    public void setLandscapeMargin(int margin) {
        // Same key choice as `setMargin`, but into the landscape keys.
        SharedPreferences sharedPreferences = getPreferences();
        switch (edgeId) {
            case "edge1":
                 sharedPreferences.edit().putInt("margin_edge_landspace_1_key", margin).apply();
                break;
            case "edge2":
                 sharedPreferences.edit()
                        .putInt("margin_edge_landspace_2_key", margin).apply();
                break;
            case "edge3":
                 sharedPreferences.edit()
                        .putInt("margin_edge_landspace_3_key", margin).apply();
                break;
        }
    }

    @Override
    public void resetMargins() {
        // Zeroes both the portrait and landscape margin of this edge, each with its own editor and
        // `apply`, then clears the stored move values too.
        SharedPreferences sharedPreferences = getPreferences();
        switch (edgeId) {
            case "edge1":
                 sharedPreferences.edit().putInt("margin_edge_1_key", 0).apply();
                 sharedPreferences.edit().putInt("margin_edge_landspace_1_key", 0).apply();
                break;
            case "edge2":
                 sharedPreferences.edit().putInt("margin_edge_2_key", 0).apply();
                 sharedPreferences.edit().putInt("margin_edge_landspace_2_key", 0).apply();
                break;
            case "edge3":
                 sharedPreferences.edit().putInt("margin_edge_3_key", 0).apply();
                 sharedPreferences.edit().putInt("margin_edge_landspace_3_key", 0).apply();
                break;
        }
        resetInitialMoveValues();
    }

    public void resetInitialMoveValues() {
        // Writes 0 to both the x and y initial move values of this edge. Called on every spinner
        // selection and after `resetMargins`.
        SharedPreferences sharedPreferences = getPreferences();
        switch (edgeId) {
            case "edge1":
                 sharedPreferences.edit().putFloat("init_value_move_edge_1_x", 0).apply();
                 sharedPreferences.edit().putFloat("init_value_move_edge_1_y", 0).apply();
                break;
            case "edge2":
                 sharedPreferences.edit().putFloat("init_value_move_edge_2_x", 0).apply();
                 sharedPreferences.edit().putFloat("init_value_move_edge_2_y", 0).apply();
                break;
            case "edge3":
                 sharedPreferences.edit().putFloat("init_value_move_edge_3_x", 0).apply();
                 sharedPreferences.edit().putFloat("init_value_move_edge_3_y", 0).apply();
                break;
        }
    }

    public SharedPreferences getPreferences() {
        // Every preference read and write in this dialog goes through this private file.
        // `requireActivity` throws `IllegalStateException` when the fragment is not attached.
        return requireActivity().getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    /**
     * A single-value signal type for the reset and save streams, since RxJava 2 processors do not
     * accept null items.
     */
    enum Unit {
        INSTANCE
    }

}
