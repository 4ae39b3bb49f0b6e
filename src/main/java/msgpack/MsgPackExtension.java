/*
 * Plain mutable holder of a type byte, an extTypeId byte and a data payload; Companion hands out
 * its serializer.
 */
package msgpack;

import kotlinx.serialization.Serializable;

@Serializable
public final class MsgPackExtension {
    public static final MsgPackExtensionCompanion Companion = new MsgPackExtensionCompanion();
    public byte[] data;
    public byte extTypeId;
    public byte type;
}
