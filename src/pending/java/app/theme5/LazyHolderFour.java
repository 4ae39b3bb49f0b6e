package app.theme5;
import kotlinx.serialization.KSerializer;

public final class LazyHolderFour {
    public final KSerializer serializer() {
        // Reads SerialTypeFour.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (KSerializer) ((vb.g_2) SerialTypeFour.cachedSerializer).getValue();
    }
}
