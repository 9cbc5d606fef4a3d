/*
 * Gathers the saved state of every SavedStateHandle owned by a ViewModelStoreOwner into one Bundle
 * for the SavedStateRegistry, and brings it back. The view model that holds the handles is reached
 * through getValue on a wrapper around LazyViewModelProvider selector 0. restoreStateIfNeeded
 * merges this provider's bundle from the registry into restoredState and sets restored. saveState
 * writes that restored state plus each live handle's current state, then clears restored so the
 * next restore reads the registry again.
 */
package androidx.lifecycle;

import android.os.Bundle;

import app.coroutines.Dispatchers;
import app.util.Checks;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesProvider implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateRegistry savedStateRegistry;
    public final Dispatchers viewModelHandles;
    /**
     * True from a restore until the next save; restoreStateIfNeeded does nothing while it is set.
     */
    public boolean restored;
    /**
     * Null until the first restore; afterwards holds the merged state keyed by handle key.
     */
    public Bundle restoredState;

    public SavedStateHandlesProvider(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        Checks.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        Checks.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.savedStateRegistry = savedStateRegistry;
        // Wraps the selector 0 provider so the view model is fetched on first getValue rather than
        // in the constructor.
        this.viewModelHandles = new Dispatchers(new LazyViewModelProvider(0, viewModelStoreOwner));
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // Starting from the restored state keeps entries for keys whose handles have not been
        // recreated yet; a live handle under the same key replaces its entry below.
        Bundle previous = this.restoredState;
        if (previous != null) {
            bundle.putAll(previous);
        }
        Map map = ((SavedStateHandlesVM) this.viewModelHandles.getValue()).handles;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandle) entry.getValue()).savedStateProvider.saveState();
            // Empty states are skipped, so an earlier restored entry under that key stays in the
            // bundle.
            if (!Checks.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(key, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreStateIfNeeded() {
        if (!this.restored) {
            // May be null when the registry holds nothing for this key.
            Bundle consumeRestoredStateForKey = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle previous = this.restoredState;
            if (previous != null) {
                bundle.putAll(previous);
            }
            if (consumeRestoredStateForKey != null) {
                // Registry entries are merged last, so they overwrite restored entries with the
                // same key.
                bundle.putAll(consumeRestoredStateForKey);
            }
            this.restoredState = bundle;
            this.restored = true;
            // Reading the lazy value makes sure the view model gets created here.
            SavedStateHandlesVM viewModel = (SavedStateHandlesVM) this.viewModelHandles.getValue();
        }
    }
}
