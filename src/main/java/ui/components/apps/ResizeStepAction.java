/*
 * Click handler for a size stepper that shares its bounds with ResizePreviewContent, which greys
 * the icon at the same limits. It never writes size itself; it only reports the new value through
 * onSizeChange. The owner must therefore refresh size before the next press, or repeated presses
 * report the same value again.
 */
package ui.components.apps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResizeStepAction implements Function0 {
    public final int kind;
    public float size;
    public Function1 onSizeChange;

    public ResizeStepAction(int kind) {
        this.kind = kind;
    }

    // Steps the size by 8, staying within 32 and the upper bound of each kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                float size = this.size;
                Function1 onSizeChange = this.onSizeChange;
                // The check runs before subtracting, so 36 steps to 28, below 32; the floor of 32
                // holds exactly only while sizes stay multiples of 8.
                if (size > 32.0f) {
                    onSizeChange.invoke(size - 8.0f);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float size = this.size;
                Function1 onSizeChange = this.onSizeChange;
                // Growth is checked the same way: 120 steps to 128, after which presses do nothing
                // for this kind.
                if (size < 128.0f) {
                    onSizeChange.invoke(size + 8.0f);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float size = this.size;
                Function1 onSizeChange = this.onSizeChange;
                if (size > 32.0f) {
                    onSizeChange.invoke(size - 8.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                float size = this.size;
                Function1 onSizeChange = this.onSizeChange;
                // Any kind other than 0, 1 and 2 grows up to 256; 248 steps to 256, and further
                // presses do nothing.
                if (size < 256.0f) {
                    onSizeChange.invoke(size + 8.0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
