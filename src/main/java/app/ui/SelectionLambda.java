package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the two values that a home tab reports (the apps tab's scrolling and at-top flags) in the
 * pager's two states, so the pager sees them. Kinds 0 and 1 (apps and widget tab) behave the same.
 */
public final class SelectionLambda implements Function2 {
    public final int kind;
    public MutableState itemState;
    public MutableState offsetState;

    public SelectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object offset) {
        itemState.setValue(item);
        offsetState.setValue(offset);
        return Unit.INSTANCE;
    }
}
