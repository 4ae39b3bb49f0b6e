/*
 * Restart callback for the row composables. When Compose reruns the scope, it calls invoke with
 * the Composer as the first argument, and the handler redraws the rows for the stored state with
 * the stored flags. The second argument is not used.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.ThemeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeHandler implements Function2 {
    public ThemeProvider state;
    /**
     * Holds the changed bits of the call that registered this handler. state and flags must both
     * be set before the scope is rerun.
     */
    public int flags;
    public final int kind;

    public RecomposeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 both rerun NavigatorRows. Any other kind reruns PickOnlyRows.
        switch (this.kind) {
            case 0: {
                ThemeProvider state = this.state;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                // ORing in 1 sets the lowest bit, which forces the rerun to execute rather than
                // skip. The stored bits are rewritten by updateChangedFlags before being passed
                // on.
                ThemeEditorInspectKt.NavigatorRows(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                ThemeProvider state = this.state;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ThemeEditorInspectKt.NavigatorRows(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                ThemeProvider state = this.state;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ThemeEditorInspectKt.PickOnlyRows(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
