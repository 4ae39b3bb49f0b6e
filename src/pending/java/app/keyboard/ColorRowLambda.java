/*
 * Re-invokes one of two colour-row composables with values captured earlier. Kind 0 calls
 * BackgroundColorRow and any other kind calls AccentColorRow. Both receive tintValue, colorValue,
 * onClick, modifier and the stored flags. The incoming changed argument is unboxed but its value
 * is dropped, so the stored changedFlags decide what the callee treats as changed.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColorRowLambda implements Function2 {
    public long tintValue;
    public long colorValue;
    public Function0 onClick;
    public Modifier modifier;
    /**
     * Flags captured from the earlier call. Its lowest bit is set before passing, so a stored 6
     * becomes 7 before updateChangedFlags adjusts it for the new call.
     */
    public int changedFlags;
    public final int kind;

    
    public ColorRowLambda(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                long tintValue = this.tintValue;
                long colorValue = this.colorValue;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                ShadeCustomizePageKt.BackgroundColorRow(
                        tintValue,
                        colorValue,
                        onClick,
                        modifier,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
            default: {
                long tintValue = this.tintValue;
                long colorValue = this.colorValue;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                // Same arguments and flag handling as kind 0; only the target composable differs.
                ShadeCustomizePageKt.AccentColorRow(
                        tintValue,
                        colorValue,
                        onClick,
                        modifier,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
        }

        return Unit.INSTANCE;
    }
}
