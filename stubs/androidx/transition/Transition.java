// Stand-in for androidx.transition.Transition (AndroidX is served only as an AAR): wraps the framework's Transition.
package androidx.transition;

public class Transition {
    final android.transition.Transition platform;

    Transition(android.transition.Transition platform) {
        this.platform = platform;
    }

    public Transition setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }
}
