/*
 * Turns one edited value into a full appearance copy and passes that copy to onChange; kind picks
 * which appearance property the value replaces.
 */
package app.systems2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CopyUpdateLambda implements Function1 {
    public Function1 onChange;
    public JarnSystemAppearance appearance;
    public final int kind;

    public CopyUpdateLambda(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object value) {
        // In copy$default each set mask bit keeps that property from appearance: 14 (binary 1110)
        // replaces only the first, 13 (1101) only the second, 11 (1011) only the boolean third.
        switch (this.kind) {
            case 0:
                this.onChange.invoke(JarnSystemAppearance.copy$default(this.appearance, (String) value, null, false, null, 14, null));
                break;
            case 1:
                this.onChange.invoke(JarnSystemAppearance.copy$default(this.appearance, null, (String) value, false, null, 13, null));
                break;
            default:
                this.onChange.invoke(JarnSystemAppearance.copy$default(this.appearance, null, null, (Boolean) value, null, 11, null));
                break;
        }

        return Unit.INSTANCE;
    }
}
