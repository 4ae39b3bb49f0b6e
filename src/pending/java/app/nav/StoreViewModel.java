package app.nav;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.v0_2;

/**
 * Keeps the store given at construction in a final field and adds no behaviour.
 */
public final class StoreViewModel extends v0_2 {
    public final m0_2 store;

    public StoreViewModel(m0_2 store) {
        this.store = store;
    }
}
