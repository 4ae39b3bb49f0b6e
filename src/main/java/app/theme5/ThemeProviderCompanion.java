/*
 * Gives ThemeProvider a serializer bound to the interface's Kotlin class, so the concrete type is
 * chosen at run time from the serializers module by the type discriminator.
 */
package app.theme5;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

public final class ThemeProviderCompanion {
    public static final ThemeProviderCompanion INSTANCE = new ThemeProviderCompanion();

    private ThemeProviderCompanion() {
    }

    /**
     * ThemeProvider is an interface, so it is serialized polymorphically.
     */
    public final KSerializer serializer() {
        return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(ThemeProvider.class));
    }
}
