package app.theme5;

import kotlin.Lazy;

public final class LazyHolderOne {
    public final ed.a_2 serializer() {
        // Reads SerialTypeOne.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((Lazy) SerialTypeOne.cachedSerializer).getValue();
    }
}
