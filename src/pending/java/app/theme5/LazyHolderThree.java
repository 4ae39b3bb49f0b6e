package app.theme5;

public final class LazyHolderThree {
    public final ed.a_2 serializer() {
        // Reads SerialTypeThree.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((vb.g_2) SerialTypeThree.cachedSerializer).getValue();
    }
}
