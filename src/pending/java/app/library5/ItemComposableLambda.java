/*
 * Re-invocation lambda for StacksCompanion.StacksShelfMap, capturing the list state, a Marker4 and
 * the changed flags. Every kind value makes the same call. The flags are passed on with bit 1 set
 * through updateChangedFlags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemComposableLambda implements Function2 {
    public final int kind;
    public LibraryThemeListState item;
    public Marker4 config;
    public int flags;

    public ItemComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                LibraryThemeListState env = this.item;
                Marker4 rect = this.config;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                StacksCompanion.StacksShelfMap(env, rect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Identical to case 0, so kind has no effect on what is drawn.
            default:
                LibraryThemeListState env2 = this.item;
                Marker4 rect2 = this.config;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                StacksCompanion.StacksShelfMap(env2, rect2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
