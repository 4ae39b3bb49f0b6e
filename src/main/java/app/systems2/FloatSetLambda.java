/*
 * Turns one Float into a new SystemColor for onChange, with kind choosing which component is
 * replaced; color and onChange must be set before invoke.
 */
package app.systems2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Passes on a copy of the color with one component replaced by the new value.
public final class FloatSetLambda implements Function1 {
    public final int kind;
    public FloatSetLambda(int kind) { this.kind = kind; }

    public Function1 onChange;
    public SystemColor color;

    @Override
    public Object invoke(Object value) {
        // Kind 0 sets hue, 1 saturation, 2 brightness and any other kind alpha. Each mask marks
        // the three kept components, so 14 = 2+4+8 keeps saturation, brightness and alpha from
        // color.
        switch (kind) {
            case 0: {
                onChange.invoke(SystemColor.copy$default(color, ((Float) value).floatValue(), 0.0F, 0.0F, 0.0F, 14));
                return Unit.INSTANCE;
            }
            case 1: {
                onChange.invoke(SystemColor.copy$default(color, 0.0F, ((Float) value).floatValue(), 0.0F, 0.0F, 13));
                return Unit.INSTANCE;
            }
            case 2: {
                onChange.invoke(SystemColor.copy$default(color, 0.0F, 0.0F, ((Float) value).floatValue(), 0.0F, 11));
                return Unit.INSTANCE;
            }
            default: {
                onChange.invoke(SystemColor.copy$default(color, 0.0F, 0.0F, 0.0F, ((Float) value).floatValue(), 7));
                return Unit.INSTANCE;
            }
        }
    }
}
