package org.welvitra.recentappswitcher.recentSetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.di.ActivityModule;
import app.ids.StringResIds;
import app.injection.RecentSettingComponent;
import app.injection.RecentSettingModule;
import app.shortcuts.AppListSettingsActivity;

/**
 * The recent panel's editor. Each slot shows a recent app, or holds an item fixed in it; tapping a
 * slot offers the two, the current one checked.
 */
public class RecentSettingView extends AppListSettingsActivity implements RecentSettingPresenter.RecentSettingView2 {

    /**
     * The collection id travels in the "collectionId" extra; with none, the first recent panel opens.
     */
    public static Intent createIntent(Context context, String collectionId) {
        Intent intent = new Intent(context, RecentSettingView.class);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        RecentSettingComponent.newBuilder().appComponent(new ActivityModule(getApplicationContext())).module(new RecentSettingModule(this, collectionId)).build().inject(this);
    }

    /**
     * "Recent app" gives the slot back to the recent apps; "Fixed item" opens the set-items host for it.
     */
    @Override
    public void setItemChecked(int position, boolean isMarkedItemType) {
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(new CharSequence[]{getString(StringResIds.recentSlotRecent), getString(StringResIds.recentSlotFixed)},
                        isMarkedItemType ? 1 : 0, (dialog, which) -> {
                            if (which == 0) ((RecentSettingPresenter) presenter).removeItem(position);
                            else ((RecentSettingPresenter) presenter).clearSlot(position);
                            dialog.dismiss();
                        })
                .show();
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        getPreferences().edit().putInt("color_highlight_circle", color).apply();
        updateHighlightColor();
        refresh();
    }

    @Override
    public void onNothingSelected(int dialogId) {
    }
}
