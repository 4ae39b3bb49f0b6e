/*
 * Holds two optional no-argument actions and two one-argument functions for a card. It turns which
 * actions are present into an ordered list of markers.
 */
package app.library5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class CardActions {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 labelFormatter;
    public final Function1 iconProvider;

    /**
     * The dispatchers are one-argument functions (callers pass function references), stored as
     * Function1 fields.
     */
    public CardActions(Function0 primaryAction, Function0 secondaryAction, Function1 actionDispatcher, Function1 actionDispatcher2) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.labelFormatter = actionDispatcher;
        this.iconProvider = actionDispatcher2;
    }

    public final ArrayList buildItems() {
        // Builds a two-slot array, primary then secondary, with null where an action is absent,
        // and filterNotNull drops the nulls. With only secondaryAction set the result is
        // [SecondaryMarker]; with neither it is empty.
        return (ArrayList) ArraysKt.filterNotNull(new ItemMarker[]{primaryAction != null ? PrimaryMarker.INSTANCE : null, secondaryAction != null ? SecondaryMarker.INSTANCE : null});
    }
}
