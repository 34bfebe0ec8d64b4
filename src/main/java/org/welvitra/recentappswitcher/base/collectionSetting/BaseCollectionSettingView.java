package org.welvitra.recentappswitcher.base.collectionSetting;

import android.widget.ImageButton;
import android.widget.TextView;

import app.shortcuts.ItemsActivity;

import butterknife.ButterKnife;

/**
 * A collection editor laid out with a current-set row, the slot list, the remove button and, where
 * the layout has one, a size row. ButterKnife binds them under these names; the slot editor gets
 * the set's label, the list and the remove button.
 */
public abstract class BaseCollectionSettingView extends ItemsActivity {
    TextView currentSetText;
    ImageButton deleteButton;

    protected void setupLayout(int layout) {
        setContentView(layout);
        ButterKnife.bind(this);
        titleView = currentSetText;
        addButton = deleteButton;
    }

    /**
     * Offers 3 to 10 slots.
     */
    public void onSizeClick() {
        presenterPause();
    }

    /**
     * Offers the other sets of this type, and a new one.
     */
    public void currentSetClick() {
        presenterStart();
    }
}
