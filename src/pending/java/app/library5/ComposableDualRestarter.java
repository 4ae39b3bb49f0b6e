/*
 * Restart callback that re-runs one of two card-file drawer composables with the four values it
 * captured and the stored change flags. kind is fixed at construction and picks the target: 0
 * calls CardFileDrawerPlay, and any other value calls CardFileDrawerBack. first, second, onAction,
 * config and changedFlags are read at invoke time, so they must be filled before the composer
 * invokes the callback.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableDualRestarter implements Function2 {
    public final int kind;
    public int changedFlags;
    public JarnLibraryGame first;
    public FocusHolder second;
    public Function0 onAction;
    public StateHolder2 config;

    public ComposableDualRestarter(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                JarnLibraryGame libraryGame = this.first;
                FocusHolder focusHolder = this.second;
                Function0 action = this.onAction;
                StateHolder2 stateHolder = this.config;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The recomposing Composer arrives as the first argument. changedFlags | 1 sets
                // the lowest bit, which Compose reads as a forced run, and updateChangedFlags
                // adjusts the flags before they are passed on.
                LibraryCardFileDrawerKt.CardFileDrawerPlay(libraryGame, focusHolder, action, stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                JarnLibraryGame libraryGame = this.first;
                FocusHolder focusHolder = this.second;
                Function0 action = this.onAction;
                StateHolder2 stateHolder = this.config;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryCardFileDrawerKt.CardFileDrawerBack(libraryGame, focusHolder, action, stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
