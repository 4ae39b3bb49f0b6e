/*
 * Getter over a captured slot: kind 0 returns the slot itself, kind 1 its width, and any other
 * kind its height, boxed as a Float.
 */
package app.library5;
import kotlin.jvm.functions.Function0;

public final class DimensionGetter implements Function0 {
    public CardFileSlot source;
    public final int kind;

    public DimensionGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CardFileSlot source = this.source;
        float value;
        switch (this.kind) {
            case 0:
                return source;
            case 1:
                value = source.width;
                break;
            default:
                value = source.height;
                break;
        }
        return value;
    }
}
