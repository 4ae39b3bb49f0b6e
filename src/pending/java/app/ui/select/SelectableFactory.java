package app.ui.select;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import app.ui.select.a_2;

import kotlin.jvm.functions.Function0;

public abstract class SelectableFactory {
    /**
     * Chains one a_2 element after the receiver, so modifiers already on the receiver keep their
     * place before it.
     */
    public static final Modifier selectable(Modifier $this$selectable, boolean selected, Role role, Function0 onClick) {
        return $this$selectable.then(new a_2(selected, null, null, true, true, role, onClick));
    }
}
