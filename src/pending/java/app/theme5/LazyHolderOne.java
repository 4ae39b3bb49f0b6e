package app.theme5;
import kotlinx.serialization.KSerializer;

public final class LazyHolderOne {
    public final KSerializer serializer() {
        // Reads SerialTypeOne.cachedSerializer on each call; a value of another type fails the
        // cast.
        return (KSerializer) ((vb.g_2) SerialTypeOne.cachedSerializer).getValue();
    }
}
