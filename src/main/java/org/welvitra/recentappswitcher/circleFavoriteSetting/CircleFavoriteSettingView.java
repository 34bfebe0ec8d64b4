/*
 * Settings screen for one circle favorite collection, built on AppListSettingsActivity. Callers
 * open it through createIntent with the collection id, and the inherited collectionId goes into
 * the Dagger graph at injection.
 */
package org.welvitra.recentappswitcher.circleFavoriteSetting;

import android.content.Context;
import android.content.Intent;

import app.injection.DaggerCircleComponent;
import app.injection.CircleFavoriteModuleView;
import app.di.ActivityModule;
import app.shortcuts.AppListSettingsActivity;

public class CircleFavoriteSettingView extends AppListSettingsActivity implements CircleFavoritePresenter.View {
    public static Intent createIntent(Context context, String collectionId) {
        Intent intent = new Intent(context, CircleFavoriteSettingView.class);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        DaggerCircleComponent.builder().activityModule(new ActivityModule(getApplicationContext())).circleFavoriteModuleView(new CircleFavoriteModuleView(this, collectionId)).build().inject(this);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // The color is saved before updateHighlightColor and refresh, so both see the new value.
        // dialogId is ignored, so any color dialog here writes this same key.
        getPreferences().edit().putInt("color_highlight_circle", color).apply();
        updateHighlightColor();
        refresh();    }

    @Override
    public void onNothingSelected(int dialogId) {

    }
}
