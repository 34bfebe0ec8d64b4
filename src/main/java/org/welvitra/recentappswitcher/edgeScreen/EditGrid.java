/*
 * Click handler that slides the edge panel away, then launches the grid-favorite settings screen
 * for the stored grid id in a new task.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Intent;
import android.view.View;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

public final class EditGrid implements View.OnClickListener{
    final NewServiceView newServiceView;
    final String idGrid;

    public EditGrid(NewServiceView newServiceView, String idGrid) {
        this.newServiceView = newServiceView;
        this.idGrid = idGrid;
    }

    public void onClick(View v) {
        new TouchMainEventImp(newServiceView,newServiceView).hideMainView(this.newServiceView, true);
        Intent intentActivity = GridFavoriteSettingView.createIntent(newServiceView, idGrid);
        // setFlags overwrites any flags already on the intent. NEW_TASK is the flag Android needs
        // when an activity is started from a non-Activity context.
        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newServiceView.startActivity(intentActivity);
    }

}
