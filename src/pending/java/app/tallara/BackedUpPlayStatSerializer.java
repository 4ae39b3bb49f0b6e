/*
 * Converts BackedUpPlayStat to and from kotlinx.serialization formats as a structure of four
 * required elements: systemId and relativePath as strings, and playCount and playTimeMinutes as
 * ints. One shared descriptor, built once in the static block, fixes the names and indices 0 to 3.
 * serialize, deserialize and childSerializers all rely on it, so the four must change together.
 * Reading accepts elements in any order and rejects unknown or missing ones.
 */
package app.tallara;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class BackedUpPlayStatSerializer implements GeneratedSerializer {
    public static final BackedUpPlayStatSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BackedUpPlayStatSerializer serializer = new BackedUpPlayStatSerializer();
        INSTANCE = serializer;
        // The 4 is the element count. Each false marks an element as not optional, so every one
        // must be present when reading.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.frontend.library.play.BackedUpPlayStat", serializer, 4);
        pluginDescriptor.addElement("systemId", false);
        pluginDescriptor.addElement("relativePath", false);
        pluginDescriptor.addElement("playCount", false);
        pluginDescriptor.addElement("playTimeMinutes", false);

        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackedUpPlayStat value = (BackedUpPlayStat) obj;

        SerialDescriptor descriptor = BackedUpPlayStatSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Elements are written in index order, matching the descriptor.
        composite.encodeStringElement(descriptor, 0, value.systemId);
        composite.encodeStringElement(descriptor, 1, value.relativePath);
        composite.encodeIntElement(descriptor, 2, value.playCount);
        composite.encodeIntElement(descriptor, 3, value.playTimeMinutes);

        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String systemId;
        String relativePath;
        int playCount;
        int playTimeMinutes;
        // Bit n is set once element n has been read
        int seenMask;
        SerialDescriptor descriptor = BackedUpPlayStatSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // When the format declares sequential decoding, all four elements are read by index with
        // no lookups, and the mask is set to 15 (binary 1111) at once.
        if (composite.decodeSequentially()) {
            systemId = composite.decodeStringElement(descriptor, 0);
            relativePath = composite.decodeStringElement(descriptor, 1);
            playCount = composite.decodeIntElement(descriptor, 2);
            playTimeMinutes = composite.decodeIntElement(descriptor, 3);
            seenMask = 15;
        } else {
            boolean reading = true;
            systemId = null;
            relativePath = null;
            playCount = 0;
            playTimeMinutes = 0;
            seenMask = 0;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0 to 3
                // raises UnknownFieldException. A repeated element overwrites the earlier value.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        systemId = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        relativePath = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        playCount = composite.decodeIntElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        playTimeMinutes = composite.decodeIntElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(descriptor);
        // Every bit from 0 to 3 must be set. Example: input with only systemId and playCount
        // leaves the mask at 1|4 = 5, so the missing-field exception is raised for relativePath
        // and playTimeMinutes. The throw null is not reached, because that call throws.
        if (15 != (0xF & seenMask)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, BackedUpPlayStatSerializer.descriptor);
            throw null;
        }
        BackedUpPlayStat obj = new BackedUpPlayStat();
        obj.systemId = systemId;
        obj.relativePath = relativePath;
        obj.playCount = playCount;
        obj.playTimeMinutes = playTimeMinutes;
        // The fence keeps the four field stores ordered before the object is returned and
        // published.
        VarHandle.storeStoreFence();
        return obj;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indices: string serializers for elements 0 and 1,
        // and int serializers for 2 and 3.
        KSerializer[] result = new KSerializer[4];

        int idx = 0;
        result[idx++] = StringSerializer.INSTANCE;
        result[idx++] = StringSerializer.INSTANCE;

        result[idx++] = IntSerializer.INSTANCE;
        result[idx++] = IntSerializer.INSTANCE;

        return result;
    }
}
