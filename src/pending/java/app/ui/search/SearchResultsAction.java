package app.ui.search;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.jvm.functions.Function0;

/**
 * kind selects which activity method runs. Kinds 0 and 3, 1 and 4, and 2 and any other value each
 * call the same method.
 */
public final class SearchResultsAction implements Function0 {
    public PriteNexResultsActivity activity;
    public final int kind;

    public SearchResultsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.a();
            case 1:
                return activity.d();
            case 2:
                return activity.b();
            case 3:
                return activity.a();
            case 4:
                return activity.d();
            default:
                return activity.b();
        }
    }
}
