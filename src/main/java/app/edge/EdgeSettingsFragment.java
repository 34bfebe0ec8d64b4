/*
 * Shows one edge's settings tab and forwards each tap to the presenter, which calls back through
 * the EdgeSettingsView methods to bind data and open dialogs. edgeId comes from the arguments and
 * selects the PreferenceModule, the preference keys that a reset clears, and the color dialog id.
 * onViewCreated wires the row listeners, emits once on the secondary subject and reads the switch
 * states from the presenter. bindEdge and applyMode turn a Batch and a mode number into switch
 * states, row visibility and titles. The binding is set in createContentView and cleared in
 * onDestroy.
 */
package app.edge;

import app.binding.EdgeSettingsBinding;
import app.di.ActivityModule;
import app.ids.AttrIds;
import app.ids.ColorIds;
import app.ids.DrawableIds;
import app.ids.StringResIds;
import org.welvitra.recentappswitcher.Utility;
import app.injection.PreferenceComponent;
import app.injection.PreferenceModule;
import app.model.Batch;
import app.model.Node;
import app.mvp.BaseFragment2;
import io.reactivex.processors.PublishProcessor;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.realm.RealmResults;

import ui.iconpicker.IconPickerFragment;

/**
 * Generic over its presenter type; the base class holds the presenter, and the component built in
 * initialize injects it.
 */
public class EdgeSettingsFragment extends BaseFragment2<EdgeSettingsPresenter> implements EdgeSettingsPresenter.EdgeSettingsView {
    /**
     * The one value that onViewCreated pushes on secondarySubject.
     */
    enum Singleton {INSTANCE}
    protected EdgeSettingsBinding binding;
    /**
     * Set from the arguments in onCreate. Every edge-specific branch compares it with "edge1",
     * "edge2" or "edge3".
     */
    String edgeId;

    /**
     * These are raw, untyped processors. A PublishProcessor drops values emitted while it has no
     * subscriber, so the emission in onViewCreated reaches only subscribers attached before it.
     */
    PublishProcessor primarySubject = PublishProcessor.create();
    PublishProcessor secondarySubject = PublishProcessor.create();

    /**
     * Stays true until the first applyMode call, which then skips the transition so the initial
     * layout is not animated.
     */
    boolean firstRun = true;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = EdgeSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is null from here on, so a callback that touches binding after onDestroy throws
        // a NullPointerException.
        binding = null;
    }

    @Override
    protected void initialize() {
        // Each call builds a new component from this fragment and the edgeId it holds at that
        // moment.
        PreferenceComponent.newBuilder()
                .appComponent(new ActivityModule(requireActivity()))
                .module(new PreferenceModule(this, edgeId))
                .build()
                .inject(this);

    }

    /**
     * Runs after createContentView, so binding is set. The steps below run in order: listeners,
     * then the one emission, then the switch states.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener is a method reference to a one-line handler that calls an open method,
        // which in turn calls the presenter; none of the three layers adds any logic.
        binding.resetButton.setOnClickListener(this::onResetClick);
        binding.editAppsButton.setOnClickListener(this::onEditAppsClick);
        binding.favoriteButton.setOnClickListener(this::onFavoriteClick);
        binding.circleButton.setOnClickListener(this::onCircleClick);
        binding.gridButton.setOnClickListener(this::onGridClick);
        binding.recentButton.setOnClickListener(this::onRecentClick);
        binding.iconButton.setOnClickListener(this::onIconClick);
        binding.addButton.setOnClickListener(this::onAddClick);
        binding.helpButton.setOnClickListener(this::onHelpClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.colorButton.setOnClickListener(this::onColorClick);

        // Emitted once the listeners are set, so anything that reacts to it finds the rows already
        // wired.
        secondarySubject.onNext(Singleton.INSTANCE);


        // These read the presenter, so injection in initialize must already have happened before
        // the view is created.
        binding.modeSwitch.setChecked(presenter.isSwitchChecked());
        // If bindEdge runs later, it overwrites all three switches from a Batch, so these
        // presenter values stay shown only until then.
        binding.firstSwitch.setChecked(presenter.isFirstChecked());
        binding.secondSwitch.setChecked(presenter.isSecondChecked());
    }

    /**
     * n is the edge index from getEdgeIndex: 1 to 3, or 0 for an unknown id. The presenter's color
     * is read once, when the dialog opens.
     */
    private void showColorPicker(int n) {
        // The value is an ARGB int. With the alpha slider shown, a picked color may carry an alpha
        // below 255.
        int color = presenter.getColorValue();

        // The edge index becomes the dialog id, which the color picker library passes back with
        // the chosen color; for example, edge2's picker reports id 2.
        ColorPickerDialog.newBuilder().setDialogId(n).setColor(color).setPresets(ColorPickerDialog.MATERIAL_COLORS).setCustomButtonText(StringResIds.colorDialogTitle)
                .setPresetsButtonText(StringResIds.colorDialogPresets).setDialogTitle(StringResIds.colorDialogCustom).setShowAlphaSlider(true).setSelectedButtonText(android.R.string.ok).show(requireActivity());
    }

    /**
     * The row handlers take the tapped view only to match OnClickListener; none of them reads it.
     */
    private void onEditAppsClick(View v) {
        openCustomizer();
    }

    private void onBackClick(View v) {
        openBack();
    }

    private void onHelpClick(View v) {
        openHelp();
    }

    private void onAddClick(View v) {
        openQuick();
    }

    private void onIconClick(View v) {
        openIconPicker();
    }

    private void onRecentClick(View v) {
        openRecent();
    }

    private void onGridClick(View v) {
        openGrid();
    }

    private void onCircleClick(View v) {
        openCircle();
    }

    private void onFavoriteClick(View v) {
        openFavorite();
    }

    private void onColorClick(View v) {
        pickColor();
    }

    private void onResetClick(View v) {
        resetMoveValues();
    }

    /**
     * The edge id is stored in the arguments, which the platform keeps when it recreates the
     * fragment.
     */
    public static EdgeSettingsFragment newInstance(String edgeId) {

        Bundle args = new Bundle();
        // The "edgeId" key must match the one read in onCreate.
        args.putString("edgeId", edgeId);
        EdgeSettingsFragment fragment = new EdgeSettingsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Nothing to do here; the switch states are already set in onViewCreated.
     */
    @Override
    public void onViewReady() {

    }
    @Override
    public void showIconPicker(Batch batch) {
        // The icon picker is keyed by the batch's name and is shown through the parent fragment
        // manager under the tag IconEdge.
        IconPickerFragment.newInstance(batch.getName()).show(getParentFragmentManager(), "IconEdge");
    }

    @Override
    public void onCloseRequested() {
        Utility.closeActivity(getActivity());
    }

    @Override
    public void onOpenAppSettings() {
        Utility.openAppSettings(getActivity());
    }

    @Override
    public boolean canShowEdge(String edgeId) {
        // edge1 can always be shown; the other edges only while Utility.isLocked is false. A null
        // edgeId throws here.
        if (edgeId.equals("edge1")) {
            return true;
        } else {
            return !Utility.isLocked(requireActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // edgeId is read from the arguments before super.onCreate, so it is already set for
        // anything that call runs; initialize passes it to PreferenceModule.
        edgeId = requireArguments().getString("edgeId");

        super.onCreate(savedInstanceState);
    }

    @Override
    public void showTriggerZone(Batch batch) {
        // Follows the same pattern as the icon picker: the batch name selects what the dialog
        // edits, and the tag is TriggerZone.
        app.triggerzone.TriggerZoneDialog.newInstance(batch.getName()).show(getParentFragmentManager(), "TriggerZone");
    }

    @Override
    public void bindEdge(Batch batch, boolean isChecked) {
        // Each call resets both switches, the mode and the titles. firstRun is shared, so only the
        // fragment's first applyMode call, from here or elsewhere, skips the animation.
        setSwitchChecked(isChecked);
        // Every keyboard option except 3 leaves firstSwitch checked.
        binding.firstSwitch.setChecked(batch.getKeyboardOption() != 3);
        binding.secondSwitch.setChecked(batch.isUseGuide());
        // Example: a batch with mode 3 and keyboard option 3 unchecks firstSwitch and leaves only
        // the circle row and its label visible.
        applyMode(batch.getModeIndex());

        // A null slot leaves the text that was shown before.
        if (batch.getRecent() != null) binding.primaryText.setText(batch.getRecent().getTitle());
        if (batch.getGrid() != null) binding.secondaryText.setText(batch.getGrid().getTitle());
        if (batch.getCircleFavorite() != null) binding.tertiaryText.setText(batch.getCircleFavorite().getTitle());
        if (batch.getQuickAction() != null) binding.quaternaryText.setText(batch.getQuickAction().getTitle());
    }

    /**
     * Valid modes are 0 to 6. Any other value changes no visibility and sets the label to null,
     * which a TextView shows as empty.
     */
    public void applyMode(int mode) {
        String s = null;

        // The first call only sets up the views; later calls animate the change.
        if (firstRun) {
            // Cleared before the switch, so an out-of-range first mode still uses up the one
            // unanimated call.
            firstRun = false;
        } else {
            // The transition captures rootLayout's current layout and animates the visibility
            // changes below over 450 ms.
            TransitionManager.beginDelayedTransition(binding.rootLayout, new AutoTransition().setDuration(450));
        }

        // Visible buttons per mode: 0 circle and grid, 1 grid and recent, 2 icon only, 3 circle
        // only, 4 recent only, 5 grid only, 6 none. Each button's label follows it.
        switch (mode) {
            // Every case sets all eight of these views, so the result never depends on the
            // previous mode.
            case 0:
                binding.circleButton.setVisibility(View.VISIBLE);
                binding.circleLabel.setVisibility(View.VISIBLE);
                binding.gridButton.setVisibility(View.VISIBLE);
                binding.gridLabel.setVisibility(View.VISIBLE);
                binding.recentButton.setVisibility(View.GONE);
                binding.recentLabel.setVisibility(View.GONE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeCircleAndGrid);
                break;
            case 1:
                binding.circleButton.setVisibility(View.GONE);
                binding.circleLabel.setVisibility(View.GONE);
                binding.gridButton.setVisibility(View.VISIBLE);
                binding.gridLabel.setVisibility(View.VISIBLE);
                binding.recentButton.setVisibility(View.VISIBLE);
                binding.recentLabel.setVisibility(View.VISIBLE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeGridAndRecent);
                break;
            // Mode 2 is the only mode that shows iconButton, whose view is grid_set_row.
            case 2:
                binding.circleButton.setVisibility(View.GONE);
                binding.circleLabel.setVisibility(View.GONE);
                binding.gridButton.setVisibility(View.GONE);
                binding.gridLabel.setVisibility(View.GONE);
                binding.recentButton.setVisibility(View.GONE);
                binding.recentLabel.setVisibility(View.GONE);
                binding.iconButton.setVisibility(View.VISIBLE);
                binding.iconLabel.setVisibility(View.VISIBLE);
                s = getString(StringResIds.modeIcon);
                break;
            case 3:
                binding.circleButton.setVisibility(View.VISIBLE);
                binding.circleLabel.setVisibility(View.VISIBLE);
                binding.gridButton.setVisibility(View.GONE);
                binding.gridLabel.setVisibility(View.GONE);
                binding.recentButton.setVisibility(View.GONE);
                binding.recentLabel.setVisibility(View.GONE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeCircle);
                break;
            case 4:
                binding.circleButton.setVisibility(View.GONE);
                binding.circleLabel.setVisibility(View.GONE);
                binding.gridButton.setVisibility(View.GONE);
                binding.gridLabel.setVisibility(View.GONE);
                binding.recentButton.setVisibility(View.VISIBLE);
                binding.recentLabel.setVisibility(View.VISIBLE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeRecent);
                break;
            case 5:
                binding.circleButton.setVisibility(View.GONE);
                binding.circleLabel.setVisibility(View.GONE);
                binding.gridButton.setVisibility(View.VISIBLE);
                binding.gridLabel.setVisibility(View.VISIBLE);
                binding.recentButton.setVisibility(View.GONE);
                binding.recentLabel.setVisibility(View.GONE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeGrid);
                break;
            // Mode 6 hides all four set rows; addButton is never touched here, so the handle icon
            // row stays in every mode.
            case 6:
                binding.circleButton.setVisibility(View.GONE);
                binding.circleLabel.setVisibility(View.GONE);
                binding.gridButton.setVisibility(View.GONE);
                binding.gridLabel.setVisibility(View.GONE);
                binding.recentButton.setVisibility(View.GONE);
                binding.recentLabel.setVisibility(View.GONE);
                binding.iconButton.setVisibility(View.GONE);
                binding.iconLabel.setVisibility(View.GONE);
                s = getString(StringResIds.modeNone);
                break;
        }

        // Example: mode 2 hides six views, shows iconButton and iconLabel, and sets the label to
        // the modeIcon string.
        binding.label.setText(s);

    }

    /**
     * bindEdge calls this first, so the on/off switch shows the batch's state before the rest is
     * bound.
     */
    public void setSwitchChecked(boolean isChecked) {
        // onViewCreated wires the favoriteButton row, not modeSwitch itself, so setting the switch
        // here triggers no handler of this class.
        binding.modeSwitch.setChecked(isChecked);
    }

    @Override
    public void showItemPicker(int currentSelectedIndex, PublishProcessor subject) {
        // The names come from AttrIds.modeNames, so the position pushed on subject equals a mode
        // number only if that list is in mode order, 0 to 6.
        new MaterialDialog.Builder(requireActivity())
                .title(StringResIds.chooseModeTitle).items(AttrIds.modeNames)
                .titleColor(getResources().getColor(ColorIds.dialogTitle))
                .contentColor(getResources().getColor(ColorIds.dialogContent))
                .itemsColor(getResources().getColor(ColorIds.dialogButton))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                         // position is the index in the shown list. The label takes the chosen
                         // text here, but button visibility changes only through applyMode.
                         subject.onNext(position);
                         binding.label.setText(text);
                    }
                }).show();

    }

    /**
     * Builds a one-choice list dialog over result. Picking a row emits that node's id on subject
     * and closes the dialog.
     */
    @Override
    public void showAppChoice(RealmResults result, Node node, PublishProcessor subject) {
        int length = result.size();
        // An empty result gives an empty array and a dialog with no rows.
        CharSequence[] charSequences = new CharSequence[length];

        // Titles are stored in result order, so a dialog index maps to the same position here.
        for (int n = 0; n < result.size(); n++) {
            charSequences[n] = ((Node) result.get(n)).getTitle();
        }

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                // The node is taken by its index, which matches its position in result.
                Node appNode = (Node) result.get(index);
                // The subject receives the node's id, not its index or its title.
                subject.onNext(appNode.getId());
                dialog.dismiss();
            }
        });

        int section = 0;
        // An author not listed leaves section at 0. A null node gets the circle favorite icon.
        if (node != null) {
            // Example: a node of type "recent_" gives every row the recent icon, whatever each
            // row's own type is.
            switch (node.getType()) {
                case "gridFavorite_":
                    section = DrawableIds.gridFavoriteIcon;
                    break;
                case "circleFavorite_":
                    section = DrawableIds.circleFavoriteIcon;
                    break;
                case "quickAction_":
                    section = DrawableIds.quickActionIcon;
                    break;
                case "recent_":
                    section = DrawableIds.recentIcon;
                    break;
            }
        } else {
            section = DrawableIds.circleFavoriteIcon;
        }

        // Items are added in result order, keeping adapter indexes in step with charSequences.
        for (Node item: (Iterable<Node>) result) {
            adapter.add(new MaterialSimpleListItem.Builder(getActivity())
                    .content(item.getTitle())
                    .icon(section)
                    .iconPaddingDp(4)
                    .backgroundColor(getResources().getColor(ColorIds.dialogTitle))
                    .build());
        }

        new MaterialDialog.Builder(requireActivity())
                .adapter(adapter, null).titleColor(getResources().getColor(ColorIds.dialogTitle))
                .contentColor(getResources().getColor(ColorIds.dialogContent))
                .itemsColor(getResources().getColor(ColorIds.dialogButton))
                .show();
    }


    @Override
    public PublishProcessor getPrimarySubject() {
        // Returned as is, so the presenter and this fragment share the same processor.
        return primarySubject;
    }

    @Override
    public PublishProcessor getSecondarySubject() {
        return secondarySubject;
    }

    /**
     * Opens the same named private file as ActivityModule.preferences, so values written here are
     * visible through the injected preferences.
     */
    public SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return requireActivity().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);
    }

    void pickColor() {
        // The presenter is told before the picker opens.
        presenter.onResetClicked();
        // Example: edgeId "edge3" opens the picker with dialog id 3, and an unknown id opens it
        // with 0.
        showColorPicker(getEdgeIndex());
    }

    /**
     * The switch is read after onResetMoveValues returns, so any change the presenter makes in
     * that call decides whether the offsets are cleared.
     */
    void resetMoveValues() {

        // The presenter is told first, whatever the switch state.
        presenter.onResetMoveValues();

        SharedPreferences preferences = getPreferences();

        // Clear the stored move offsets of this edge when the switch is off.
        if (!presenter.isSwitchChecked()) {
            // An unknown edgeId writes nothing. A null edgeId throws a NullPointerException. Each
            // write uses its own apply, so the x and y values are saved separately.
            switch (edgeId) {
                // Only this fragment's edge keys are touched. For example, edge2 sets both of its
                // values to 0.0 and leaves the edge 1 and edge 3 keys as they were.
                case "edge1":
                    preferences.edit().putFloat("init_value_move_edge_1_x", (float) 0.0).apply();
                    preferences.edit().putFloat("init_value_move_edge_1_y", (float) 0.0).apply();
                    break;

                case "edge2":
                    preferences.edit().putFloat("init_value_move_edge_2_x", (float) 0.0).apply();
                    preferences.edit().putFloat("init_value_move_edge_2_y", (float) 0.0).apply();
                    break;

                case "edge3":
                    preferences.edit().putFloat("init_value_move_edge_3_x", (float) 0.0).apply();
                    preferences.edit().putFloat("init_value_move_edge_3_y", (float) 0.0).apply();
                    break;
            }
        }
    }

    /**
     * Maps "edge1" to 1, "edge2" to 2 and "edge3" to 3, and any other id to 0. A null edgeId
     * throws.
     */
    public int getEdgeIndex() {
        int edge;
        // A string switch compares with equals, so case matters: "Edge1" maps to 0.
        switch (edgeId) {
            case "edge1":
                edge = 1;
                break;
            case "edge2":
                edge = 2;
                break;
            case "edge3":
                edge = 3;
                break;
            default:
                edge = 0;
        }
        // Used as the color dialog id, so any edge id outside the three shares id 0.
        return edge;
    }

    void openBack() {
        // Each open method forwards the tap to the presenter without reading any view state.
        presenter.onBackClicked();
    }

    void openGrid() {
        presenter.onGridClicked();
    }

    void openCircle() {
        presenter.onCircleClicked();
    }

    void openRecent() {
        presenter.onRecentClicked();
    }

    void openIconPicker() {
        presenter.onIconClicked();
    }

    void openQuick() {
        presenter.onQuickClicked();
    }

    void openHelp() {
        presenter.onHelpClicked();
    }

    void openFavorite() {
        presenter.onFavoriteClicked();
    }

    void openCustomizer() {
        presenter.onCustomizerClicked();
    }
}
