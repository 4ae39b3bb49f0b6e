package app.theme5;

import kotlin.Lazy;

/** Companion accessor for the lazily created serializer of {@link JarnApplicationHolder}. */
public final class ThemeTextRoleSerializers {
    public final ed.a_2 serializer() {
        // The cast fails if JarnApplicationHolder.lazySerializer does not hold a Lazy.
        return (ed.a_2) ((Lazy) JarnApplicationHolder.lazySerializer).getValue();
    }
}
