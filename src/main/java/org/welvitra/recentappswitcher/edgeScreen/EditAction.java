/*
 * Click handler that hides the edge panel with the slide-out animation and opens the quick-action
 * settings screen for the action id it was built with.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Intent;
import android.view.View;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;

public final class EditAction implements View.OnClickListener{
    final NewServiceView newServiceView;
    final String idAction;

    public EditAction(NewServiceView newServiceView, String idAction) {
        this.newServiceView = newServiceView;
        this.idAction = idAction;
    }

    public void onClick(View v) {
        new TouchMainEventImp(newServiceView,newServiceView).hideMainView(newServiceView,true);
        Intent intentActivity = QuickActionSettingView.getIntent(newServiceView, idAction);
        // setFlags replaces every flag already on the intent and leaves only NEW_TASK, which
        // startActivity needs outside an Activity context.
        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newServiceView.startActivity(intentActivity);
    }
}
