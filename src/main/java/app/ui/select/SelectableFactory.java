package app.ui.select;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.selection.SelectableKt;

import kotlin.jvm.functions.Function0;

public abstract class SelectableFactory {
    /**
     * Chains one selectable element after the receiver, so modifiers already on the receiver keep their
     * place before it.
     */
    public static final Modifier selectable(Modifier $this$selectable, boolean selected, Role role, Function0 onClick) {
        return SelectableKt.selectable_XHw0xAI($this$selectable, selected, true, role, onClick);
    }
}
