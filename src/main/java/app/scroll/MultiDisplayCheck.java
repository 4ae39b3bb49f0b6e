/*
 * Recomputes a multi-display flag from a DisplayManager into a Compose MutableState. Both fields
 * must be set before invoke is called.
 */
package app.scroll;

import android.hardware.display.DisplayManager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiDisplayCheck implements Function0 {
    public DisplayManager displayManager;
    public MutableState hasMultipleDisplays;
    public final int variant;

    public MultiDisplayCheck(int variant) {
        this.variant = variant;
    }

    // Every variant stores whether more than one display is attached.
    @Override
    public final Object invoke() {
        // Two or more displays give true, while one or none give false.
        this.hasMultipleDisplays.setValue(this.displayManager.getDisplays().length > 1);
        return Unit.INSTANCE;
    }
}
