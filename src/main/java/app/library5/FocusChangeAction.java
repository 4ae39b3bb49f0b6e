/*
 * Focus-change callback: when the received FocusState reports focus, it writes the stored text
 * into textState and then passes that same text to onFocus. An unfocused state changes nothing,
 * and every call returns Unit.
 */
package app.library5;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stores the text and reports it once focus is gained.
 */
public final class FocusChangeAction implements Function1 {
    public MutableState textState;
    public String text;
    public Function1 onFocus;

    @Override
    public final Object invoke(Object focusArg) {
        var state = (FocusState) focusArg;
        var text = this.text;
        if (state.isFocused()) {
            MutableState textState = this.textState;
            float gridPadding = LibraryGridGeometryKt.getLibraryGridCellSpacing();
            // The state is written before onFocus runs, so anything the callback reads from
            // textState already holds the new text.
            textState.setValue(text);
            onFocus.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
