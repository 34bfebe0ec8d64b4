/*
 * Binds the collection editor's layout with the circle extras: the slot count, the circle size,
 * the start-instantly switch and the highlight colour panel. Taps on size and start-instantly go
 * to the presenter, which must be a SlotPresenter. The colour row opens a colour picker that
 * starts from the stored colour. bindCollection refreshes all four from the node and the
 * preferences.
 */
package app.shortcuts;

import android.widget.Switch;
import android.widget.TextView;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringResIds;
import app.model.Node;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import org.welvitra.recentappswitcher.base.collectionSetting.BaseCollectionSettingView;

/**
 * The editor of a circle-shaped collection (a circle of favourites, a recent panel): besides the set
 * and its slots, the circle's size, whether the panel starts at once, and the colour that marks the
 * item under the finger, "color_highlight_circle", which the subclass stores.
 */
public abstract class AppListSettingsActivity extends BaseCollectionSettingView implements ColorPickerDialogListener {
    private TextView sizeText;
    private TextView circleSizeText;
    private Switch startInstantSwitch;
    private ColorPanelView colorPanel;

    @Override
    protected void setupLayout() {
        setupLayout(LayoutIds.collectionSetting);
        sizeText = findViewById(ResourceIds.sizeText);
        circleSizeText = findViewById(ResourceIds.circleSizeText);
        startInstantSwitch = findViewById(ResourceIds.startInstantSwitch);
        colorPanel = findViewById(ResourceIds.highlightColorPanel);
        findViewById(ResourceIds.circleSize).setOnClickListener(v -> ((SlotPresenter) presenter).showLayout());
        findViewById(ResourceIds.startInstant).setOnClickListener(v -> {
            ((SlotPresenter) presenter).toggleStartInstant();
            // The switch is flipped here rather than reread, so it follows the presenter's toggle:
            // unchecked becomes checked.
            startInstantSwitch.setChecked(!startInstantSwitch.isChecked());
        });
        // Dialog id 36 comes back in the picker's callbacks, including onDialogDismissed; the
        // start colour falls back to AppConstants.colorSurface when none is stored.
        findViewById(ResourceIds.highlightColor).setOnClickListener(v -> ColorPickerDialog.newBuilder()
                .setDialogId(36)
                .setColor(getPreferences().getInt("color_highlight_circle", AppConstants.colorSurface))
                .setPresets(ColorPickerDialog.MATERIAL_COLORS)
                .setCustomButtonText(StringResIds.colorDialogTitle)
                .setPresetsButtonText(StringResIds.colorDialogFirstButton)
                .setDialogTitle(StringResIds.colorDialogSecondButton)
                .setShowAlphaSlider(true)
                .setSelectedButtonText(android.R.string.ok)
                .show(this));
    }

    @Override
    public void bindCollection(Node node) {
        super.bindCollection(node);
        sizeText.setText(getString(StringResIds.slotCount, node.getSlots().size()));
        circleSizeText.setText(getString(StringResIds.circleSize, node.getRadius()));
        // A node of type "recent_" reads the recent key; any other type reads the circle favourite
        // key, and either is false when unset.
        String key = "recent_".equals(node.getType()) ? "start_instant_recent_key" : "start_instant_circle_favourite_key";
        startInstantSwitch.setChecked(getPreferences().getBoolean(key, false));
        updateHighlightColor();
    }

    /**
     * Rereads the stored colour, so calling it after a new colour is stored updates the panel.
     */
    public void updateHighlightColor() {
        colorPanel.setColor(getPreferences().getInt("color_highlight_circle", AppConstants.colorSurface));
    }

    public abstract void onNothingSelected(int dialogId);

    @Override
    public void onDialogDismissed(int dialogId) {
        // A picker closed without a choice is passed on with its dialog id.
        onNothingSelected(dialogId);
    }
}
