/*
 * Action that sends a stored string to the editor state and then runs a follow-up callback. The
 * string is wrapped in a StateUpdater whose kind depends on this handler's kind, and it is applied
 * through ThemeEditorState.applyEdit.
 */
package app.themeeditor;

import java.lang.invoke.VarHandle;

import app.editor.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringActionHandler implements Function0 {
    /**
     * callback and text must be set before invoke. text goes to the updater unchanged, so a null
     * text is passed through.
     */
    public Function0 callback;
    public String text;
    public final int kind;

    public StringActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Function0 callback = this.callback;
                String text = this.text;
                ThemeEditorState session = ThemeEditorState.INSTANCE;
                StateUpdater updater = new StateUpdater(3);
                updater.value = text;
                // The fence orders the write of updater.value before updater is handed to
                // applyEdit.
                VarHandle.storeStoreFence();
                ThemeEditorState.INSTANCE.applyEdit(updater);
                // The callback runs only after applyEdit returns, so it observes the edited state.
                callback.invoke();
                return unit;
            }
            default: {
                Function0 callback = this.callback;
                String text = this.text;
                ThemeEditorState session = ThemeEditorState.INSTANCE;
                // Every kind other than 0 uses updater kind 4 instead of 3. All other steps are
                // the same.
                StateUpdater updater = new StateUpdater(4);
                updater.value = text;
                VarHandle.storeStoreFence();
                ThemeEditorState.INSTANCE.applyEdit(updater);
                callback.invoke();
                return unit;
            }
        }
    }
}
