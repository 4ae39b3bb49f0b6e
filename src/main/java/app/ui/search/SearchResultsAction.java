/*
 * Supplies one of an activity's three view-model hooks on demand, chosen by kind.
 */
package app.ui.search;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.jvm.functions.Function0;

public final class SearchResultsAction implements Function0 {
    public PriteNexResultsActivity activity;
    /**
     * Kinds 0 and 3 give the default provider factory, 1 and 4 the view-model store, and 2, 5 or
     * any other value the default creation extras; activity must be set before invoke.
     */
    public final int kind;

    public SearchResultsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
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
