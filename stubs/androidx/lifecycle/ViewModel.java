// Stand-in for androidx.lifecycle.ViewModel (AndroidX is served only as an AAR): a plain object that ViewModelProviders keeps per owner.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
