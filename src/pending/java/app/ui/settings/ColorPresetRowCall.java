package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Restart callback for ColorPresetRow. The four flags are passed positionally, A to D, so
 * reordering them changes which parameter each feeds.
 */
public final class ColorPresetRowCall implements Function2 {
    public String text;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public int flags;


    @Override
    public final Object invoke(Object composer, Object changed) {
        String text = this.text;
        boolean flagA = this.flagA;
        boolean flagB = this.flagB;
        boolean flagC = this.flagC;
        boolean flagD = this.flagD;
        int flags = this.flags;
        ((Integer) changed).getClass();
        // Bit 0 forces the restarted row to recompose.
        ColorStepperRowsKt.ColorPresetRow(text, flagA, flagB, flagC, flagD, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
