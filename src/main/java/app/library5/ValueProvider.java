/*
 * Supplies a value read from the source's progress: either whether it is running, or its current
 * value floored to an Integer.
 */
package app.library5;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public TransitionAlphaState source;
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.progress.isRunning();
            default:
                // Example: 2.7 gives 2, and -0.3 gives -1.
                return Integer.valueOf((int) (float) Math.floor(((Number) this.source.progress.getValue()).floatValue()));
        }
    }
}
