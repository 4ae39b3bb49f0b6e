package app.theme5;

import kotlin.Lazy;

public final class LazyHolderFive {
    public final ed.a_2 serializer() {
        // Reads SerialTypeFive.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((Lazy) SerialTypeFive.cachedSerializer).getValue();
    }
}
