/*
 * Wraps one of two label composables as a two-argument composable callback, chosen by the kind
 * passed at construction.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.keyboard2.TextKeyboardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public String title;
    public String subtitle;
    public boolean selected;
    public int changed;
    public final int kind;

    public TextLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 draws CustomBackgroundContent; any other value draws KeyboardEntry, both with the
        // same title, subtitle and selected values.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is ignored; the stored flags get bit 1 set and pass
                // through updateChangedFlags.
                SystemGridKt.CustomBackgroundContent(this.title, this.subtitle, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer keyboardComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextKeyboardKt.KeyboardEntry(this.title, this.subtitle, this.selected, keyboardComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
