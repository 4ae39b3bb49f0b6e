/*
 * Applies a user edit to one layer of the theme being edited. The layer's id locates the item in
 * the current ThemeEditorState. Kind 0 sets a color role through a LayerEdit, and other kinds set
 * text through a TextEdit. The spec before the edit goes onto the undo history only when the edit
 * changed it, and the updated state is then made current.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.edits.TextEdit;
import app.theme5.EditorColorRole;
import app.theme5.JarnThemeSpec;
import app.theme5.Rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerNameHandler implements Function1 {
    public Rating layer;
    public final int kind;

    public LayerNameHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // layer must be set before invoke. Only its id is used to find the item, so the edit lands
        // on whatever item currently has that id.
        Rating layer = this.layer;
        switch (kind) {
            case 0: {
                EditorColorRole colorRole = (EditorColorRole) value;
                String str = layer.getId();
                ThemeEditorState session = ThemeEditorState.INSTANCE;
                ThemeEditorState2 state = ThemeEditorState.getCurrent();
                // With no current state, the value is dropped and no history entry is made.
                if (state != null) {
                    JarnThemeSpec spec = state.spec;
                    LayerEdit edit = new LayerEdit(1);
                    edit.value = colorRole;
                    // The fence keeps the write of edit.value ordered before later stores that
                    // publish edit, so a reader of edit does not see the field unset.
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 updated = EditorUtils.updateItem(state, str, edit);
                    // Comparing specs means an edit that leaves the spec equal adds no undo entry,
                    // though the returned state is still stored.
                    if (!updated.spec.equals(spec)) {
                        ThemeEditorState.pushUndo(spec);
                    }
                    // Set after pushUndo, so the history entry always precedes the state it can
                    // be undone from.
                    ThemeEditorState.setCurrent(updated);
                }
                return unit;
            }
            default: {
                // Every kind other than 0 lands here and expects a String value. It uses the same
                // undo and store steps as the color branch.
                String string = (String) value;
                String str2 = layer.getId();
                ThemeEditorState session = ThemeEditorState.INSTANCE;
                ThemeEditorState2 state = ThemeEditorState.getCurrent();
                if (state != null) {
                    JarnThemeSpec spec = state.spec;
                    TextEdit edit = new TextEdit(2);
                    edit.text = string;
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 updated = EditorUtils.updateItem(state, str2, edit);
                    if (!updated.spec.equals(spec)) {
                        ThemeEditorState.pushUndo(spec);
                    }
                    ThemeEditorState.setCurrent(updated);
                }
                return unit;
            }
        }
    }
}
