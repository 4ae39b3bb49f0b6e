/*
 * Variants 0 and 1 pass the chosen value to onAction and then write false into showState. The
 * default variant reads showState as the edited text and commits it only when it holds something
 * other than whitespace.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.model.ModelEntry;
import app.prefs.AppSortOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Runs as a one-argument callback whose body depends on variant: 0 takes a ModelEntry, 1 an
 * AppSortOrder, anything else ignores its argument.
 */
public final class DismissOrCallbackAction implements Function1 {
    // Selects which of the callback bodies below runs.
    public final int variant;
    public Function1 onAction;
    public MutableState showState;

    public DismissOrCallbackAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ModelEntry model = (ModelEntry) obj;
                this.onAction.invoke(model);
                // onAction is called before showState is set to false, so the callback runs while
                // the old value is still in place.
                this.showState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                AppSortOrder source = (AppSortOrder) obj;
                this.onAction.invoke(source);
                this.showState.setValue(false);
                return Unit.INSTANCE;
            default:
                State state = this.showState;
                // In this variant showState must hold a String, or the cast throws
                // ClassCastException.
                String commitFolderName = (String) this.showState.getValue();
                // Blank text such as "" or "   " is dropped without calling onAction. Otherwise
                // the value is read again and trimmed, so "  Work " is committed as "Work".
                if (!StringsKt.isBlank(commitFolderName)) {
                    Function1 function1 = this.onAction;
                    String str = (String) state.getValue();
                    function1.invoke(StringsKt.trim(str).toString());
                }
                return Unit.INSTANCE;
        }
    }
}
