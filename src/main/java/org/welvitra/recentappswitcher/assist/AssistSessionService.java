package org.welvitra.recentappswitcher.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

/**
 * The session of the app as the assist app: the assist gesture (a long press on home) hides the
 * edges or shows them again, and the session closes at once.
 */
public class AssistSessionService extends VoiceInteractionSessionService {
    @Override
    public VoiceInteractionSession onNewSession(Bundle args) {
        return new VoiceInteractionSession(this) {
            @Override
            public void onShow(Bundle showArgs, int showFlags) {
                super.onShow(showArgs, showFlags);
                Context context = getContext();
                context.startService(new Intent(NewServiceView.ACTION_TOGGLE_EDGES).setClassName(context, NewServiceView.class.getName()));
                hide();
            }
        };
    }
}
