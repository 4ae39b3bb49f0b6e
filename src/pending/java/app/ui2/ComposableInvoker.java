/*
 * Re-runs one of three composable draws from arguments captured in its fields, in the Function2
 * shape Compose uses to restart a composable with a composer and change flags. Kind 0 redraws
 * AppDivider.show, kind 1 the chevron glyph and any other kind the check glyph, and all three get
 * the same size, repeat, time and modifier fields.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.editor.BasicGlyphs;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public long time;
    public Modifier modifier;
    public float size;
    public int flags;
    public int repeat;

    public ComposableInvoker(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is only unboxed, which requires it to be a Number;
                // the flags passed on are the captured flags with bit 0 set, run through
                // updateChangedFlags.
                AppDivider.show(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), repeat, time, composer, modifier);
                break;
            }
            case 1: {
                long value = time;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BasicGlyphs.chevronGlyph(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), repeat, value, composer, modifier);
                break;
            }
            default: {
                long value = time;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BasicGlyphs.checkGlyph(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), repeat, value, composer, modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
