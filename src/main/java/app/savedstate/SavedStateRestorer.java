package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Attaches a {@link SavedStateRegistry} to the lifecycle of a {@link SavedStateOwner}
 * and restores or saves state through it.
 * Use {@link #create} to instantiate a restorer.
 */

public final class SavedStateRestorer {
    public static final Companion Companion = new Companion();
    private final SavedStateOwner owner;
    private final SavedStateRegistry registry;
    /**
     * This flag is set once attachToLifecycle succeeds, and performRestore uses it to attach only
     * once.
     */
    private boolean restored;


    private SavedStateRestorer(SavedStateOwner owner) {
        this.owner = owner;
        registry = new SavedStateRegistry();
    }

    public static final SavedStateRestorer create(SavedStateOwner owner) {
        return Companion.create(owner);
    }

    public final SavedStateRegistry getRegistry() {
        return registry;
    }

    /**
     * Must be called only while the owner's lifecycle is still initialized.
     */

    public final void attachToLifecycle() {
        Lifecycle lifecycle = owner.getLifecycle();
        boolean initialized = lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED;
        // Attaching is allowed only in INITIALIZED. Any later state throws.
        if (!initialized) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }

        // The observer is added before the registry attaches to the same lifecycle.
        lifecycle.a(new RestoreObserver(owner));
        registry.attach(lifecycle);
        restored = true;
    }

    /**
     * Call this method to restore previously saved UI state.
     * Attaches to the owner's lifecycle first if that was not done yet.
     * The owner must not have reached started.
     *
     * @param bundle the {@link Bundle} which contains saved state.
     */

    public final void performRestore(Bundle bundle) {
        if (!restored) attachToLifecycle();
        Lifecycle lifecycle = owner.getLifecycle();
        // A restore is allowed only in INITIALIZED or CREATED. From STARTED on, it throws.
        boolean beforeStarted = !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (!beforeStarted) {
            String s = "performRestore cannot be called when owner is " +lifecycle.getCurrentState();
            throw new IllegalStateException(s.toString());
        }

        registry.restore(bundle);
    }

    /**
     * Call this method to save UI state.
     *
     * @param outBundle bundle for receiving saved state.
     */

    public final void saveState(Bundle outBundle) {
        // This has no lifecycle check and writes whatever the registry holds.
        registry.save(outBundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public final SavedStateRestorer create(SavedStateOwner owner) {
            return new SavedStateRestorer(owner);
        }
    }
}
