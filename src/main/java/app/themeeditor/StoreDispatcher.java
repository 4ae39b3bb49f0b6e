/*
 * Edits the captured picture inside the current theme spec through EditorUtils.updateItem, keyed
 * by the picture's id. kind picks the value type (ArtSpec for kinds 0 and 1, ArtFit for 2, Corner
 * for the rest) and the changer that carries it. The old spec is compared with the returned one
 * and pushed for undo only when they differ. The returned state is then made current. Without a
 * current editor state the value is ignored.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.gesture2.MappingFunction;
import app.theme5.ArtFit;
import app.theme5.ArtSpec;
import app.theme5.Corner;
import app.theme5.Picture2;
import app.theme5.JarnThemeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreDispatcher implements Function1 {
    /** Selects which edit {@link #invoke} applies to the item. */
    public final int kind;
    /**
     * Must be assigned before invoke, since getId is called on it in every case.
     */
    public Picture2 store;

    public StoreDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object b) {
        switch (kind) {
        case 0: {
            Picture2 store = this.store;
            ArtSpec n = (ArtSpec) b;
            // getClass throws a NullPointerException for a null ArtSpec before anything else runs.
            n.getClass();
            String string = store.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                // Held so a no-op edit can be detected and the undo stack left unchanged.
                JarnThemeSpec spec = currentEditorState.spec;
                TextUpdateLambda changer = new TextUpdateLambda(0);
                changer.value = n;
                // Makes the assignment to changer.value ordered before the changer is passed on.
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        // Takes the same ArtSpec input as case 0 but builds TextUpdateLambda with kind 1 instead
        // of 0. It also has no null check, so a null value reaches the changer.
        case 1: {
            Picture2 store = this.store;
            ArtSpec n = (ArtSpec) b;
            String string = store.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                TextUpdateLambda changer = new TextUpdateLambda(1);
                changer.value = n;
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                // Only a real change to the spec records the old one for undo.
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Picture2 store = this.store;
            ArtFit newFit = (ArtFit) b;
            // A null ArtFit fails here instead of inside the changer.
            newFit.getClass();
            String string = store.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                MappingFunction changer = new MappingFunction(9);
                changer.target = newFit;
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        // Every kind from 3 up ends here. The Corner is null-checked before use.
        default: {
            Picture2 store = this.store;
            Corner newCorner = (Corner) b;
            newCorner.getClass();
            String string = store.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                PaletteUpdateLambda changer = new PaletteUpdateLambda(1);
                changer.palette = newCorner;
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                // The new state replaces the old one even when no undo entry was pushed.
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
