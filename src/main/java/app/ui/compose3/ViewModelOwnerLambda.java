/*
 * Zero-argument supplier that answers view-model lookups from the activity. Variants 0 and 3
 * return the default ViewModelProvider factory, 1 and 4 return the ViewModelStore, and 2 or any
 * other value returns the default CreationExtras.
 */
package app.ui.compose3;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.jvm.functions.Function0;

/** Supplies values from the activity for its view model lookups; {@code variant} selects which one. */
public final class ViewModelOwnerLambda implements Function0 {
    /**
     * Read on every invoke, so it must be assigned before the first call.
     */
    public PriteNexResultsActivity activity;
    public final int variant;

    public ViewModelOwnerLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
