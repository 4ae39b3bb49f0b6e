package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home graph's page callback (kind 6): the launcher route's pager calls it with the page it
 * settles on, and it keeps that page in countState, the home's current page.
 */
public final class CompanionRowItem implements Function1 {
    public final int kind;
    public MutableIntState countState;

    public CompanionRowItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object page) {
        countState.setIntValue(((Number) page).intValue());
        return Unit.INSTANCE;
    }
}
