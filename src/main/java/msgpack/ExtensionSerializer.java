/*
 * Serializes extension values by delegating to the MsgPackExtension serializer, with a map of
 * registered extensions deciding the other outcomes. Decoding returns the plain MsgPackExtension
 * when its extTypeId has no entry in the map, and calls Guards.reject otherwise. Encoding passes
 * MsgPackExtension values straight through. For any other value it calls Guards.reject if the map
 * has an entry, or throws SerializationException if the map is empty. The map starts empty in the
 * static block, and nothing here adds to it.
 */
package msgpack;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import guards.Guards;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class ExtensionSerializer implements KSerializer {
    public static final ExtensionSerializer INSTANCE;
    public SerialDescriptor descriptor;
    public LinkedHashMap extensions;
    public KSerializer serializer;

    static {
        ExtensionSerializer extensionSerializer = new ExtensionSerializer();
        extensionSerializer.serializer = MsgPackExtension.Companion.serializer();
        extensionSerializer.descriptor = extensionSerializer.serializer.getDescriptor();
        extensionSerializer.extensions = new LinkedHashMap<>();
        // The fence keeps the field writes above from being reordered after INSTANCE is assigned.
        VarHandle.storeStoreFence();
        INSTANCE = extensionSerializer;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        MsgPackExtension typed = (MsgPackExtension) decoder.decodeSerializableValue(this.serializer);
        // The byte extTypeId is boxed to Byte for the lookup, so only keys stored as Byte can
        // match.
        if (this.extensions.get(typed.extTypeId) == null) {
            return typed;
        }
        Guards.reject();
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        if (obj instanceof MsgPackExtension) {
            encoder.encodeSerializableValue(this.serializer, (MsgPackExtension) obj);
        } else {
            Iterator iterator = this.extensions.values().iterator();
            if (iterator.hasNext()) {
                iterator.next();
                Guards.reject();
                return;
            }
            throw new SerializationException("Missing serializer for extension: " + obj);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
