/*
 * Returns FocusStateSetter.INSTANCE as the serializer, the same object on every call.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return FocusStateSetter.INSTANCE;
    }
}
