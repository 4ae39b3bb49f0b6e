/*
 * Turns one edit from the editor UI into an undoable change of the current theme spec. invoke
 * reads the live editor state, wraps the received value in a changer object and hands it, with the
 * captured item's id, to EditorUtils.updateItem, which returns the next state. If the returned
 * spec differs from the old one, the old spec is pushed for undo before the new state is stored.
 * When there is no current state, the call does nothing. kind picks which value type is expected
 * and which changer is built.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.gesture2.MappingFunction;
import app.layout.ViewPropertyMapper;
import app.theme5.DateField;
import app.theme5.DateFormat2;
import app.theme5.DateItem;
import app.theme5.JarnThemeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function1 {
    /** Selects which edit {@link #invoke} applies to the item. */
    public final int kind;
    /**
     * Only the item's id is read. It must be assigned before invoke runs, or getId throws a
     * NullPointerException.
     */
    public DateItem events;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object m) {
        switch (kind) {
        case 0: {
            DateItem events = this.events;
            DateField newU = (DateField) m;
            // getClass acts as a null check here, so a null DateField throws before any editor
            // state is read.
            newU.getClass();
            String string = events.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            // With no current state, the edit is dropped and Unit is still returned.
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                // The old spec is kept so it can be compared with the result and, when they
                // differ, saved for undo.
                JarnThemeSpec spec = currentEditorState.spec;
                MappingFunction changer = new MappingFunction(6);
                changer.target = newU;
                // Keeps the store to changer.target from being reordered after the changer is
                // handed on to updateItem.
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                // An edit that leaves the spec equal adds no undo entry.
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                // This runs even when the spec is unchanged, so the rest of the returned state
                // still replaces the old one.
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            DateItem events = this.events;
            DateFormat2 newFormatting = (DateFormat2) m;
            newFormatting.getClass();
            String string = events.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                MappingFunction changer = new MappingFunction(7);
                changer.target = newFormatting;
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
        // Any kind other than 0 or 1 lands here. The value is cast to String with no null check,
        // so a null file name reaches the changer.
        default: {
            DateItem events = this.events;
            String fileName = (String) m;
            String string = events.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                ViewPropertyMapper changer = new ViewPropertyMapper(1);
                changer.key = fileName;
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
