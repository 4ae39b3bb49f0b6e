package app.theme5;
import kotlinx.serialization.KSerializer;

public final class LazyHolderFive {
    public final KSerializer serializer() {
        // Reads SerialTypeFive.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (KSerializer) ((vb.g_2) SerialTypeFive.cachedSerializer).getValue();
    }
}
