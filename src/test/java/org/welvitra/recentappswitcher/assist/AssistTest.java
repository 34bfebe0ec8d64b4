/*
 * Checks the app's assistant integration. The manifest must declare exactly one voice interaction
 * service, guarded by the bind permission. The helper dialog must lead to the voice input
 * settings, and a new assist session must start the overlay service with the toggle action.
 */
package org.welvitra.recentappswitcher.assist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.android.UtilityDialog;
import org.welvitra.recentappswitcher.edgeService.NewServiceView;

@RunWith(RobolectricTestRunner.class)
public class AssistTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppIsFoundAsAnAssistAppAndItsDialogOpensTheVoiceInputSettings() {
        // Asks the package manager for voice interaction services limited to this package; exactly
        // one must match.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("android.service.voice.VoiceInteractionService").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(AssistLoggerService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_VOICE_INTERACTION", found.get(0).serviceInfo.permission);

        // A plain activity hosts the dialog so the activity it starts is recorded on its shadow.
        android.app.Activity settings = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UtilityDialog.INSTANCE.assistAppDialog(settings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the looper so the button's click handler runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void theAssistGestureTogglesTheEdges() {
        AssistSessionService sessions = org.robolectric.Robolectric.buildService(AssistSessionService.class).create().get();
        try {
            // The toggle is checked after the catch, so it must be started before any
            // IllegalStateException from onShow.
            sessions.onNewSession(null).onShow(null, 0);
        } catch (IllegalStateException noSystem) {
            // Only the system, which shows the session, lets it hide itself afterwards.
        }
        Intent toggle = shadowOf(app).getNextStartedService();
        assertEquals(NewServiceView.ACTION_TOGGLE_EDGES, toggle.getAction());
        assertEquals(NewServiceView.class.getName(), toggle.getComponent().getClassName());
    }
}
