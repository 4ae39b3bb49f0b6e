package app.theme5;

public final class LazyHolderFour {
    public final ed.a_2 serializer() {
        // Reads SerialTypeFour.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (ed.a_2) ((vb.g_2) SerialTypeFour.cachedSerializer).getValue();
    }
}
