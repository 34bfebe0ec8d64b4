/*
 * Animation listener that removes the service view once an animation finishes. Only onAnimationEnd
 * acts, calling NewServiceView.hideServer on the view given at construction, so hiding waits until
 * the exit animation is complete.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.view.animation.Animation;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public final class AnimationExitView implements Animation.AnimationListener {
    final NewServiceView serviceView;

    public AnimationExitView(NewServiceView newServiceView) {
        serviceView = newServiceView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        NewServiceView.hideServer(serviceView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
