/*
 * Replays one of four composable calls from stored arguments, chosen by kind. Kind 0 draws
 * BackgroundOpacitySliderRow, 1 draws mediaControlButton, 2 draws FrontendFocusBackground, and any
 * other value draws spineTitle. paddingValue, colorValue and changedFlags are typed, while
 * firstArg and secondArg are held as Object and cast per kind. The caller must therefore fill them
 * to match. Every branch drops the passed changed value and forwards changedFlags with its lowest
 * bit set.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.library5.SizeScaler;
import app.library5.StacksPartsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableAdapter implements Function2 {
    public float paddingValue;
    public long colorValue;
    public int changedFlags;
    /**
     * Its type depends on kind: a Function1 for 0, a Function0 for 1, and a String for 2 and every
     * other kind. A mismatch throws ClassCastException when the branch casts it.
     */
    public Object firstArg;
    /**
     * A Modifier for kinds 0 and 2, a Function3 for kind 1, and a SizeScaler otherwise. It is cast
     * the same way as firstArg.
     */
    public Object secondArg;
    /**
     * Values such as 3 or -1 both fall to the default branch and render spineTitle.
     */
    public final int kind;

    
    public ComposableAdapter(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                float paddingValue = this.paddingValue;
                long colorValue = this.colorValue;
                Function1 firstArg = (Function1) this.firstArg;
                Modifier secondArg = (Modifier) this.secondArg;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                ShadeCustomizePageKt.BackgroundOpacitySliderRow(
                        paddingValue,
                        colorValue,
                        firstArg,
                        secondArg,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
            case 1: {
                float paddingValue = this.paddingValue;
                long colorValue = this.colorValue;
                Function0 firstArg = (Function0) this.firstArg;
                Function3 secondArg = (Function3) this.secondArg;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                ShadeNowPlayingPageKt.mediaControlButton(
                        paddingValue,
                        colorValue,
                        firstArg,
                        secondArg,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
            case 2: {
                // Argument order differs per callee. Here the String leads and colorValue comes
                // last, unlike kinds 0 and 1, where paddingValue and colorValue lead.
                java.lang.String firstArg = (java.lang.String) this.firstArg;
                float paddingValue = this.paddingValue;
                Modifier secondArg = (Modifier) this.secondArg;
                long colorValue = this.colorValue;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                ui.frontend.FocusBackgroundKt.FrontendFocusBackground(
                        firstArg,
                        paddingValue,
                        secondArg,
                        colorValue,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
            default: {
                java.lang.String firstArg = (java.lang.String) this.firstArg;
                SizeScaler secondArg = (SizeScaler) this.secondArg;
                float paddingValue = this.paddingValue;
                long colorValue = this.colorValue;
                int changed$iv$iv = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                // spineTitle takes the String and SizeScaler before paddingValue and colorValue.
                StacksPartsKt.spineTitle(
                        firstArg,
                        secondArg,
                        paddingValue,
                        colorValue,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed$iv$iv | 1)
                );

                break;
            }
        }

        return Unit.INSTANCE;
    }
}
