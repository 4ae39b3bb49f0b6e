/*
 * Provides one shared no-argument action that does nothing and returns Unit, for places that need
 * a Function0.
 */
package esde.ui.components;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Action that does nothing.
 */
public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
