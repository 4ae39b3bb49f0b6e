/*
 * Callback that forwards two boxed Float arguments to setLogoOffset on the assigned SettingsStore
 * and returns Unit.
 */
package app.ui.compose3;

import app.core2.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes a pair of floats to SettingsStore.setLogoOffset.
 */
public final class FloatPairSetter implements Function2 {

    private final int kind;
    public SettingsStore setter;

    public FloatPairSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both branches pass the same values. A non-Float argument throws ClassCastException, and
        // in the default branch a null argument throws NullPointerException while unboxing.
        switch (kind) {
            case 0:
                setter.setLogoOffset((Float) first, (Float) second);
                break;
            default:
                setter.setLogoOffset((float) first, (float) second);
                break;
        }
        return Unit.INSTANCE;
    }
}
