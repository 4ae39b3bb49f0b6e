/*
 * Restarts a composable from a stored content state, modifier and changed-flag set, calling
 * ThemeEditorPanel for kind 0 and ThemeEditorSheet for every other kind. The caller's composer is
 * passed through, and the function always returns Unit.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperLambda implements Function2 {
    public ThemeEditorState2 content;
    public Modifier modifier;
    public int changedFlags;
    public final int kind;

    public ComposableWrapperLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer panelComposer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets the lowest bit on the stored flags before normalizing them with
                // updateChangedFlags, which is the form a recompose restart passes.
                ThemeEditorPanelKt.ThemeEditorPanel(this.content, this.modifier, panelComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ThemeEditorScreensKt.ThemeEditorSheet(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
