/*
 * Returns the shared CardLayout.INSTANCE as its serializer on every call.
 */
package app.systems;

import serialization.Serializer;

public final class SystemCatalogCompanion {

    public final Serializer serializer() {
        return CardLayout.INSTANCE;
    }
}
