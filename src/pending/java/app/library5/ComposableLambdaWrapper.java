/*
 * Re-invocation lambda for three theme-list composables that each take only the list state,
 * composer and flags. Kind 0 re-runs ThemeListSection and kind 1 ThemeListItems. Any other kind
 * re-runs the whole LibraryThemeList. In every branch the saved flags get bit 1 set and go through
 * updateChangedFlags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    public LibraryThemeListState item;
    public int flags;

    public ComposableLambdaWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                LibraryThemeListState sectionState = this.item;
                int sectionFlags = this.flags;
                Composer sectionComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                StacksCompanion.ThemeListSection(sectionState, sectionComposer, RecomposeScopeImplKt.updateChangedFlags(sectionFlags | 1));
                return Unit.INSTANCE;
            case 1:
                LibraryThemeListState itemsState = this.item;
                int itemsFlags = this.flags;
                Composer itemsComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                StacksCompanion.ThemeListItems(itemsState, itemsComposer, RecomposeScopeImplKt.updateChangedFlags(itemsFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 renders the full list rather than one of its parts.
            default:
                LibraryThemeListState state = this.item;
                int changedFlags = this.flags;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryThemeListKt.LibraryThemeList(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
