package app.theme5;

import kotlin.Lazy;

public final class LazyHolderFour {
    public final ed.a_2 serializer() {
        // Reads SerialTypeFour.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((Lazy) SerialTypeFour.cachedSerializer).getValue();
    }
}
