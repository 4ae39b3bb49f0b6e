/*
 * ViewModel that keeps the SavedStateHandle it is given, so screen state lives in saved state.
 */
package app.nav;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class StoreViewModel extends ViewModel {
    public final SavedStateHandle store;

    public StoreViewModel(SavedStateHandle store) {
        this.store = store;
    }
}
