/*
 * An empty VoiceInteractionService subclass; all of its behavior comes from the framework base
 * class.
 */
package org.welvitra.recentappswitcher.assist;

import android.service.voice.VoiceInteractionService;

public class AssistLoggerService extends VoiceInteractionService {
}
