/*
 * Returns the single shared MsgPackExtensionSerializer instance used for MsgPackExtension values.
 */
package msgpack;

import kotlinx.serialization.KSerializer;

public final class MsgPackExtensionCompanion {
    public final KSerializer serializer() {
        return MsgPackExtensionSerializer.INSTANCE;
    }
}
