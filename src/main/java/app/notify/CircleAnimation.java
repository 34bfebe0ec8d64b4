/*
 * Animates a Circle's angle linearly, on each animation frame, from the angle it had when this
 * object was built to a target angle.
 */
package app.notify;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.welvitra.recentappswitcher.service.Circle;

public class CircleAnimation extends Animation {
    private float startAngle;
    private float endAngle;
    private Circle circle;

    public CircleAnimation(Circle circle, int newAngle){
        this.startAngle = circle.getAngle();
        this.endAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For start 30 and end 90, interpolatedTime 0.5 gives 60.
        float angle = startAngle + ((endAngle-startAngle)*interpolatedTime);
        circle.setAngle(angle);
    }
}
