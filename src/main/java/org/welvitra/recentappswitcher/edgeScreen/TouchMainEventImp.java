/*
 * Drives the edge panel carousel and its dismissal. Swipes rotate through the panels in
 * NewServiceView, whose currentIndex and sizePanelView are static and so shared by every
 * NewServiceView. Each swipe deselects the current listImageView entry and animates, then moves
 * currentIndex with wrap-around and shows the new panel. A plain touch slides the panel away and
 * emits a hide event, and the setting and edit click handlers borrow the same hideMainView. Hiding
 * ends in AnimationExitView, which calls hideServer once the exit animation finishes.
 */
package org.welvitra.recentappswitcher.edgeScreen;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public class TouchMainEventImp extends TouchMainEvent {
    final NewServiceView serviceView;

    public TouchMainEventImp(NewServiceView newServiceView, Context context) {
        // A fling must cover more than 100 px horizontally before it counts as a swipe.
        super(newServiceView, context, 100);
        serviceView = newServiceView;
    }

    public void onSwipeLeft() {
        super.onSwipeLeft();
        setActionSwipeLeft(serviceView);
    }

    public void onSwipeRight() {
        super.onSwipeRight();
        setActionSwipeRight(serviceView);
    }

    public void onTouchOnly() {
        super.onTouchOnly();
        hideMainView(serviceView, true);
        // This hide event is sent right after the animation starts, not when it ends.
        serviceView.actionDispatcher.emitHide();
    }

    public void setActionSwipeLeft(final NewServiceView newServiceView) {
        newServiceView.listImageView.get(NewServiceView.currentIndex).setSelected(false);

        // Slides the current panel dimension pixels toward positive x over 300 ms. Fill-after
        // keeps it in the moved position until the animation is cleared.
        Animation animationExit = new TranslateAnimation(0, newServiceView.dimension, 0, 0);
        animationExit.setDuration(300L);
        animationExit.setFillAfter(true);
        animationExit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                newServiceView.listView.get(NewServiceView.currentIndex).clearAnimation();
                newServiceView.listView.get(NewServiceView.currentIndex).setVisibility(View.INVISIBLE);
                // Forward step with wrap-around: with sizePanelView 3, index 2 goes to 3 and then
                // back to 0.
                NewServiceView.currentIndex++;
                if (NewServiceView.currentIndex > NewServiceView.sizePanelView - 1) {
                    NewServiceView.currentIndex = 0;
                }
                newServiceView.listImageView.get(NewServiceView.currentIndex).setSelected(true);
                newServiceView.listView.get(NewServiceView.currentIndex).setVisibility(View.VISIBLE);
                newServiceView.setNameAndDescription(newServiceView.listView.get(NewServiceView.currentIndex));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        newServiceView.listView.get(NewServiceView.currentIndex).startAnimation(animationExit);

    }

    public void setActionSwipeRight(final NewServiceView newServiceView) {
        newServiceView.listImageView.get(NewServiceView.currentIndex).setSelected(false);
        // Moves from dimension pixels to 0, so the panel slides in from the right over 500 ms.
        Animation animationExit = new TranslateAnimation(newServiceView.dimension, 0, 0, 0);
        animationExit.setDuration(500L);
        animationExit.setFillAfter(true);
        animationExit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                newServiceView.setNameAndDescription(newServiceView.listView.get(NewServiceView.currentIndex));
            }
            @Override
            public void onAnimationStart(Animation animation) {
                // The index switch happens when the animation starts, so the old panel is hidden
                // and the previous one is shown at once, with index 0 wrapping to sizePanelView-1.
                // onAnimationEnd then reads the already updated index.
                newServiceView.listView.get(NewServiceView.currentIndex).clearAnimation();
                newServiceView.listView.get(NewServiceView.currentIndex).setVisibility(View.INVISIBLE);
                NewServiceView.currentIndex--;
                if (NewServiceView.currentIndex < 0) {
                    NewServiceView.currentIndex = NewServiceView.sizePanelView - 1;
                }
                newServiceView.listImageView.get(NewServiceView.currentIndex).setSelected(true);
                newServiceView.listView.get(NewServiceView.currentIndex).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        newServiceView.listView.get(NewServiceView.currentIndex).startAnimation(animationExit);
    }

    public void hideMainView(final NewServiceView view, boolean flag) {
        // A true flag slides the visible panels away with acceleration, and false fades
        // viewGroupLayout from opaque to transparent. Both take 300 ms and end in hideServer.
        if (flag) {
            Animation animationExit = new TranslateAnimation(0, view.dimension, 0, 0);
            animationExit.setDuration(300L);
            animationExit.setInterpolator(new AccelerateInterpolator());
            animationExit.setFillAfter(true);
            animationExit.setAnimationListener(new AnimationExitView(view));

            // Assumes totalViewList has at least 8 entries, and only visible ones slide out. If
            // none is visible, no animation starts, so AnimationExitView never runs and hideServer
            // is not called.
            for (int count = 0; count < 8; count++) {
                if (view.totalViewList[count].getVisibility() == View.VISIBLE) {
                    view.totalViewList[count].clearAnimation();
                    view.totalViewList[count].startAnimation(animationExit);
                }
            }
        } else {
            Animation nAnimation = new AlphaAnimation(1.0f, 0.0f);
            nAnimation.setDuration(300);
            nAnimation.setAnimationListener(new AnimationExitView(view));
            view.viewGroupLayout.clearAnimation();
            view.viewGroupLayout.startAnimation(nAnimation);
        }
    }

}
