// Stand-in for androidx.transition.AutoTransition (AndroidX is served only as an AAR): the framework's AutoTransition.
package androidx.transition;

public class AutoTransition extends Transition {
    public AutoTransition() {
        super(new android.transition.AutoTransition());
    }
}
