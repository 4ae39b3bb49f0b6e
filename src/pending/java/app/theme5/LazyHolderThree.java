package app.theme5;

import kotlin.Lazy;

public final class LazyHolderThree {
    public final ed.a_2 serializer() {
        // Reads SerialTypeThree.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((Lazy) SerialTypeThree.cachedSerializer).getValue();
    }
}
