/*
 * Click handler that closes the edge panel and opens the main settings screen.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Intent;
import android.view.View;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;
import org.welvitra.recentappswitcher.main.MainView;

public final class BtnSettingEvent implements View.OnClickListener {
    final NewServiceView newServiceView;

    public BtnSettingEvent(NewServiceView newServiceView) {
        this.newServiceView = newServiceView;
    }

    @Override
    public final void onClick(View view) {
        (new TouchMainEventImp(newServiceView, newServiceView)).hideMainView(newServiceView, true);
        // The slide-out above only starts its animation, so this hide event is sent at once,
        // before that animation ends.
        newServiceView.actionDispatcher.emitHide();
        Intent intent = new Intent(newServiceView, MainView.class);
        // Android requires NEW_TASK when startActivity is called from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newServiceView.startActivity(intent);
    }
}
