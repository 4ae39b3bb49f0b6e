/*
 * One-argument callback that writes an incoming number into shape.state as a float or a long,
 * chosen by kind.
 */
package app.ui.screens;

import app.home.ContentShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeCallback implements Function1 {
    public final int kind;
    public final ContentShape shape;

    public ValueChangeCallback(ContentShape contentShape, int i) {
        this.kind = i;
        shape = contentShape;
    }

    @Override
    public final Object invoke(Object it) {
        // Kinds 0 and 2 expect a Float and call setFloat; kind 1 and any other kind expect a Long
        // and call setLong. A mismatched boxed type throws ClassCastException, and null throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                shape.state.setFloat(((Float) it).floatValue());
                return Unit.INSTANCE;
            case 1:
                shape.state.setLong(((Long) it).longValue());
                return Unit.INSTANCE;
            case 2:
                shape.state.setFloat(((Float) it).floatValue());
                return Unit.INSTANCE;
            default:
                shape.state.setLong(((Long) it).longValue());
                return Unit.INSTANCE;
        }
    }
}
