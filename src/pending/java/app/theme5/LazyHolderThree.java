package app.theme5;
import kotlinx.serialization.KSerializer;

public final class LazyHolderThree {
    public final KSerializer serializer() {
        // Reads SerialTypeThree.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (KSerializer) ((vb.g_2) SerialTypeThree.cachedSerializer).getValue();
    }
}
