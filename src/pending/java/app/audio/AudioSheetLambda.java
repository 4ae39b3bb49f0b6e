/*
 * Restart lambda that re-calls one of two composables, chosen by variant, with the arguments they
 * last received. The untyped fields first, second and third carry different parameters per variant
 * and are cast back in invoke, so each creator must fill them in the layout its variant reads.
 * Each call passes changedFlags with bit 0 set through updateChangedFlags, forcing the callee to
 * run instead of skipping.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.colors.ColorConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.library5.StacksBoxColorRowsKt;

public final class AudioSheetLambda implements Function2 {
    public int number;
    public Function1 callback;
    public int changedFlags;
    public int defaultFlags;
    public Object first;
    public Object second;
    public Object third;
    // 0 restarts AudioKeyboardSheet, any other value StacksBoxColorRow.
    public final int variant;

    public AudioSheetLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                String text = (String) this.first;
                Function1 onTextChange = this.callback;
                Function0 onClose = (Function0) this.third;
                String hint = (String) this.second;
                // For the keyboard sheet, number holds count, second holds the hint and third
                // holds onClose.
                int count = number;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) composerArg;
                AudioParts.AudioKeyboardSheet(text, onTextChange, onClose, hint, count, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                break;
            }
            default: {
                ColorConfig firstColor = (ColorConfig) this.first;
                ColorConfig secondColor = (ColorConfig) this.second;
                int count = number;
                Function1 onChange = this.callback;
                Modifier modifier = (Modifier) this.third;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) composerArg;
                // Here first and second are the two colors and third is the modifier.
                StacksBoxColorRowsKt.StacksBoxColorRow(firstColor, secondColor, count, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
