/*
 * Calls one of three composables that take a String and a one-argument callback, passing the
 * stored text, onValue and flags along with the Composer given to invoke. Every field except
 * variant is set after construction and must be in place before invoke runs. The Integer argument
 * is unboxed and ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themeeditor.ThemeEditorInspectLayersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import search.SearchAppsKt;
import kotlin.Unit;

public final class TextCallbackComposable implements Function2 {
    public final int variant;
    /**
     * Bit 0 is ORed on before updateChangedFlags, so a stored 2 is sent as 3.
     */
    public int changedFlags;
    public Function1 onValue;
    public String text;

    public TextCallbackComposable(int i) {
        this.variant = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String text = this.text;
                Function1 function1 = this.onValue;
                int i = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                KonfettiEditorScreenKt.presetSelector(text, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                String text2 = this.text;
                Function1 function12 = this.onValue;
                int i2 = this.changedFlags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchAppsKt.SearchAppInput(text2, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // Variant 2 and any value other than 0 and 1 reach stackRow.
            default:
                String text3 = this.text;
                Function1 function13 = this.onValue;
                int i3 = this.changedFlags;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeEditorInspectLayersKt.stackRow(text3, function13, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}
