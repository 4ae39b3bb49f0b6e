/*
 * Re-runs ThemeEditorSelection with the arguments held in its fields when invoked with a Composer
 * and an Integer, so a recompose scope can draw the selection again. The fields are read on each
 * call, and any field left unset reaches ThemeEditorSelection as its default of null, false or 0.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme3.ThemeStateHolder;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda for ThemeEditorCanvasKt.ThemeEditorSelection; both type branches make the same call.
 */
public final class InspectRowLambda implements Function2 {
    public ThemeStateHolder state;
    public EditorSelection selected;
    public boolean enabled;
    public Set items;
    public Modifier modifier;
    public int changedFlags;
    public final int type;

    public InspectRowLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // The Integer argument is only null-checked through getClass and otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs bit 0 into the stored flags before updateChangedFlags; in the row functions
                // of InspectRowsKt that bit is what reaches shouldExecute as its second argument.
                ThemeEditorCanvasKt.ThemeEditorSelection(this.state, this.selected, this.enabled, this.items, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemeEditorCanvasKt.ThemeEditorSelection(this.state, this.selected, this.enabled, this.items, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
