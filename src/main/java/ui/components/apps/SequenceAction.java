/*
 * Kotlin Function0 that runs two actions in a row. Both fields must be set before invoke is
 * called.
 */
package ui.components.apps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
    public Function0 first;
    public Function0 second;
    public final int variant;

    public SequenceAction(int variant) {
        this.variant = variant;
    }

    // Every variant runs the first action, then the second.
    @Override
    public final Object invoke() {
        Function0 first = this.first;
        Function0 second = this.second;
        // If first throws, second does not run.
        first.invoke();
        second.invoke();
        return Unit.INSTANCE;
    }
}
