/*
 * Applies one edit to the captured text item inside the current theme spec. kind selects the
 * input: a SystemBase, an Integer, or for any other kind a String. The value is placed in a
 * changer, and EditorUtils.updateItem applies it to the item with that id. If the spec comes back
 * unequal, the old spec is saved for undo first. The returned state is always made current, and
 * the call is a no-op without a current state.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.gesture2.MappingFunction;
import app.layout.ViewPropertyMapper;
import app.theme5.SystemBase;
import app.theme5.Text;
import app.theme5.JarnThemeSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewDispatcher implements Function1 {
    /** Selects which edit {@link #invoke} applies to the item. */
    public final int kind;
    /**
     * Only getId is called on it. A null view throws before the current state is checked.
     */
    public Text view;

    public ViewDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object v) {
        switch (kind) {
        case 0: {
            Text view = this.view;
            SystemBase n = (SystemBase) v;
            // A null SystemBase throws here, before any state is read.
            n.getClass();
            String string = view.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                // Kept so the result can be compared and the pre-edit spec restored by undo.
                JarnThemeSpec spec = currentEditorState.spec;
                MappingFunction changer = new MappingFunction(10);
                changer.target = n;
                // Prevents the write to changer.target from moving past the point where updateItem
                // receives the changer.
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                // Equal specs mean no visible change, so no undo entry is made.
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Text view = this.view;
            // Unboxing throws a NullPointerException on null and a ClassCastException on a
            // non-Integer.
            int i = ((Integer) v).intValue();
            String string = view.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                // Unlike the other changers, ComposeItemData is built with no kind argument and is
                // given the plain int.
                ComposeItemData changer = new ComposeItemData();
                changer.value = i;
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
        // Kinds 2 and above come here. The cast accepts null, so a null file name reaches
        // ViewPropertyMapper.
        default: {
            Text view = this.view;
            String fileName = (String) v;
            String string = view.getId();
            app.themeeditor.ThemeEditorState editorState = app.themeeditor.ThemeEditorState.INSTANCE;
            app.themeeditor.ThemeEditorState2 currentEditorState = app.themeeditor.ThemeEditorState.getCurrent();
            if (currentEditorState != null) {
                JarnThemeSpec spec = currentEditorState.spec;
                ViewPropertyMapper changer = new ViewPropertyMapper(3);
                changer.key = fileName;
                VarHandle.storeStoreFence();
                app.themeeditor.ThemeEditorState2 newState = app.themeeditor.EditorUtils.updateItem(
                                currentEditorState,
                                string,
                                changer);
                if (!newState.spec.equals(spec)) {
                    app.themeeditor.ThemeEditorState.pushUndo(spec);
                }
                // Stored unconditionally, so non-spec parts of the returned state take effect even
                // without an undo entry.
                app.themeeditor.ThemeEditorState.setCurrent(newState);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
