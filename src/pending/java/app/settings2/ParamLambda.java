/*
 * A restart callback for five composables that take one object argument plus a boolean and two
 * ints. kind selects the target and the type that value is cast to. The meaning of the two int
 * fields depends on the case, so whoever fills them must match the target's parameter order.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.canvas.CanvasEmptySpaceKt;
import app.library5.JarnLibraryGame;
import app.library5.NowGameView;
import app.themeeditor.ThemeEditorCanvasKt;
import app.themeeditor.ThemeEditorState2;
import dock.DockApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public int changedFlags;
    public boolean enabled;
    public int changedFlags2;
    /**
     * Cast to EsdeImportState, DockApp, FocusRequester, ThemeEditorState2 or JarnLibraryGame
     * depending on kind. Any other type makes invoke throw ClassCastException.
     */
    public Object value;
    public final int kind;

    public ParamLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                EsdeImportState state = (EsdeImportState) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In cases 0, 3 and the default, changedFlags is the changed mask (forced with bit
                // 0) and changedFlags2 is passed through untouched.
                JarnEsdeImportUi.ImportStatusRow(state, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            }
            case 1: {
                DockApp app = (DockApp) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In cases 1 and 2 the roles are swapped: changedFlags is an ordinary int argument
                // and changedFlags2 is the changed mask that gets bit 0 forced.
                JarnSettingsPreviewKt.DockAppPreview(app, this.changedFlags, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1));
                break;
            }
            case 2: {
                FocusRequester focusRequester = (FocusRequester) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasEmptySpaceKt.EmptySpaceSlot(focusRequester, this.changedFlags, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1));
                break;
            }
            case 3: {
                ThemeEditorState2 editorState = (ThemeEditorState2) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeEditorCanvasKt.ThemeEditorCanvas(editorState, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            }
            default: {
                JarnLibraryGame game = (JarnLibraryGame) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NowGameView.GameCard(game, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            }
        }
        // Every branch breaks to this single return, so the caller always gets Unit.
        return Unit.INSTANCE;
    }
}
