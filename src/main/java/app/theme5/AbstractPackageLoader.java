/*
 * Gives the serializer for SystemBase values. One shared instance hands out a
 * PolymorphicSerializer over SystemBase's Kotlin class, so each value is written and read through
 * its concrete type's discriminator.
 */
package app.theme5;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

public final class AbstractPackageLoader {
    public static final AbstractPackageLoader INSTANCE = new AbstractPackageLoader();

    private AbstractPackageLoader() {
    }

    /**
     * SystemBase is an interface, so it is serialized polymorphically.
     */
    public final KSerializer serializer() {
        return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(SystemBase.class));
    }
}
