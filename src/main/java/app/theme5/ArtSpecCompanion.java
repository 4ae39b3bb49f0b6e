package app.theme5;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

public final class ArtSpecCompanion {
    public static final ArtSpecCompanion INSTANCE = new ArtSpecCompanion();

    private ArtSpecCompanion() {
    }

    /**
     * ArtSpec is an interface, so it is serialized polymorphically, as the properties typed ArtSpec are.
     */
    public final KSerializer serializer() {
        return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(ArtSpec.class));
    }
}
