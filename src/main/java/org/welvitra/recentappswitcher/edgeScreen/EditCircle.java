/*
 * Click handler that slides the edge panel away and opens the circle-favorite settings screen for
 * the stored circle id.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Intent;
import android.view.View;

import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;
import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public final class EditCircle implements View.OnClickListener {
    final String idCircle;
    final NewServiceView newServiceView;

    public EditCircle(NewServiceView newServiceView, String idCircle) {
        this.newServiceView = newServiceView;
        this.idCircle = idCircle;
    }

    public void onClick(View v) {
        // A fresh TouchMainEventImp is built only to reach hideMainView. Passing true picks the
        // sliding exit rather than the fade.
        new TouchMainEventImp(newServiceView,newServiceView).hideMainView(newServiceView, true);
        Intent intentActivity = CircleFavoriteSettingView.createIntent(newServiceView, idCircle);
        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newServiceView.startActivity(intentActivity);
    }
}
