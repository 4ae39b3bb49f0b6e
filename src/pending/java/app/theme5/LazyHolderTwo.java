package app.theme5;

import kotlin.Lazy;

public final class LazyHolderTwo {
    public final ed.a_2 serializer() {
        // Reads SerialTypeTwo.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((Lazy) SerialTypeTwo.cachedSerializer).getValue();
    }
}
