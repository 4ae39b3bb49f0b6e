package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A widget tab's request to edit a widget: keeps the widget and its page in the pager's states and
 * sets offsetState true, which makes the pager show the widget editor in place of its pages until
 * the editor closes and clears both.
 */
public final class DragStateLambda implements Function2 {
    public final int kind;
    public MutableState itemState;
    public MutableIntState indexState;
    public MutableState offsetState;

    public DragStateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        itemState.setValue(item);
        indexState.setIntValue((Integer) index);
        offsetState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
