/*
 * Applies one property edit to the captured panel inside the current theme spec, keeping undo
 * history. Each kind casts the value to a different type (color role, corner, boolean or edge) and
 * sets it on a matching changer. EditorUtils.updateItem then runs that changer on the panel's id
 * against the current editor state. The previous spec goes onto the undo stack only when the
 * returned spec is not equal to it, and the returned state then becomes current. Nothing happens
 * when no editor state is current.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.gesture2.MappingFunction;
import app.theme5.Corner;
import app.theme5.EditorColorRole;
import app.theme5.ThemeEdge;
import app.theme5.ThemePanel;
import app.theme5.JarnThemeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateDispatcher implements Function1 {
    /** Selects which edit {@link #invoke} applies to the item. */
    public final int kind;
    /**
     * Panel being edited. Only its id is read, and it must be assigned before invoke.
     */
    public ThemePanel state;

    public StateDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object b) {
        switch (kind) {
        case 0: {
            ThemePanel state = this.state;
            EditorColorRole newStyle = (EditorColorRole) b;
            // A null role throws a NullPointerException here, before the editor state is touched.
            newStyle.getClass();
            String string = state.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                // Snapshot taken before updateItem runs, so the comparison below is against the
                // pre-edit spec.
                JarnThemeSpec spec = currentEditorState.spec;
                StyleUpdateLambda changer = new StyleUpdateLambda(0);
                changer.style = newStyle;
                // Orders the write of changer.style before the changer escapes into updateItem.
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                // Compared with equals, so a rebuilt but equal spec counts as no change and leaves
                // the undo stack alone.
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                // Set whether or not an undo entry was pushed.
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            ThemePanel state = this.state;
            Corner newCorner = (Corner) b;
            // A null corner throws here, so PaletteUpdateLambda never sees null.
            newCorner.getClass();
            String string = state.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                PaletteUpdateLambda changer = new PaletteUpdateLambda(0);
                changer.palette = newCorner;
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
        case 2: {
            ThemePanel state = this.state;
            // Unboxing throws a NullPointerException on null and a ClassCastException on anything
            // but a Boolean.
            boolean newEnabled = (Boolean) b;
            String string = state.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                // The primitive flag is copied into the changer, so later changes to the boxed
                // argument cannot affect it.
                BooleanUpdateLambda changer = new BooleanUpdateLambda(0);
                changer.enabled = newEnabled;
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
        // Kinds 3 and above all reach this case. Unlike the other cases it has no null check, so a
        // null edge is passed on to the changer.
        default: {
            ThemePanel state = this.state;
            ThemeEdge newEdge = (ThemeEdge) b;
            String string = state.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                MappingFunction changer = new MappingFunction(8);
                changer.target = newEdge;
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
        }
    }
}
