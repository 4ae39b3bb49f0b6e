/*
 * Re-invocation lambda for LibraryShelfGlowKt.shelfWash, capturing a loosely typed value, the list
 * config and the changed flags. Every kind value makes the same call, with the flags passed on
 * with bit 1 set through updateChangedFlags. Because value is an Object, shelfWash receives
 * whatever the creator stored.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TypedComposableLambda implements Function2 {
    public final int kind;
    public Object value;
    public LibraryListConfig state;
    public int flags;

    public TypedComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Identical to case 0 apart from the names of the locals.
            default:
                Object collection = this.value;
                LibraryListConfig gridState = this.state;
                int flags2 = this.flags;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryShelfGlowKt.shelfWash(collection, gridState, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
            case 0:
                Object system = this.value;
                LibraryListConfig listState = this.state;
                int flags = this.flags;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryShelfGlowKt.shelfWash(system, listState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
