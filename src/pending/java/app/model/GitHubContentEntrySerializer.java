/*
 * kotlinx.serialization serializer for GitHubContentEntry with the elements name, type and size. A
 * single descriptor, built once in the static block, lists the elements in index order, and
 * childSerializers, deserialize and serialize all use the same indices 0, 1 and 2. Decoding
 * records in a bit mask which elements arrived, rejects input that lacks name or type, and fills
 * an absent size with 0. Encoding may leave out a size of 0, which decoding restores.
 */
package app.model;

import kotlinx.serialization.UnknownFieldException;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GitHubContentEntrySerializer implements GeneratedSerializer {
    /**
     * This shared instance is assigned before the static block runs, because its initializer comes
     * first, so the descriptor can name it as its owner.
     */
    public static final GitHubContentEntrySerializer INSTANCE = new GitHubContentEntrySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pl = new PluginGeneratedSerialDescriptor("com.example.home.model.GitHubContentEntry", INSTANCE, 3);
        pl.addElement("name", false);
        pl.addElement("type", false);
        // The true flag marks size as optional; name and type carry false and are required.
        pl.addElement("size", true);
        descriptor = pl;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String type = null;
        String name = null;
        long value = 0;
        int seenFields = 0;
        boolean reading = true;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(descriptor2, 0);
            type = beginStructure.decodeStringElement(descriptor2, 1);
            value = beginStructure.decodeLongElement(descriptor2, 2);
            // Sequential decoding reads every element in index order, so all three bits are set
            // (1|2|4 = 7).
            seenFields = 7;
        } else {
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 signals the end of the structure; any index above 2 is rejected with
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    name = beginStructure.decodeStringElement(descriptor2, 0);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    type = beginStructure.decodeStringElement(descriptor2, 1);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    value = beginStructure.decodeLongElement(descriptor2, 2);
                    seenFields |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // Bits 1 and 2 must both be set. For example, input with only name gives 1 & 3 = 1, and
        // throwMissingFieldException reports the absent element.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, getDescriptor());
            throw null;
        }
        GitHubContentEntry entry = new GitHubContentEntry();
        entry.name = name;
        entry.type = type;
        if ((seenFields & 4) == 0) {
            entry.size = 0L;
        } else {
            entry.size = value;
        }
        // Keeps the field stores above from being reordered after later stores, such as those that
        // publish the returned entry.
        VarHandle.storeStoreFence();
        return entry;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        GitHubContentEntry value = (GitHubContentEntry) obj;
        // Dereferences value so that a null argument fails with NullPointerException before
        // anything is written.
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String name = value.name;
        long size = value.size;
        beginStructure.encodeStringElement(descriptor2, 0, name);
        beginStructure.encodeStringElement(descriptor2, 1, value.type);
        // A size of 0 is written only when shouldEncodeElementDefault says so; decoding restores an omitted size
        // as 0.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || size != 0) {
            beginStructure.encodeLongElement(descriptor2, 2, size);
        }
        beginStructure.endStructure(descriptor2);
    }
}
