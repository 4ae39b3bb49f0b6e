package app.theme5;
import kotlinx.serialization.KSerializer;

public final class LazyHolderTwo {
    public final KSerializer serializer() {
        // Reads SerialTypeTwo.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (KSerializer) ((vb.g_2) SerialTypeTwo.cachedSerializer).getValue();
    }
}
