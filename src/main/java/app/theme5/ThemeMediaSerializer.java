/*
 * Writes a SystemArt as a structure with one element, "kind", an ArtKind encoded with the
 * serializer SystemArt keeps at slot 0 of its serializers. Decoding reads that element either
 * directly or by walking element indices, and marks it in a bit mask. Only then does it build the
 * object with the no-argument constructor and set its kind.
 */
package app.theme5;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link SystemArt}, a piece of the focused system's art; the kind is required. Its
 * serial name is the type discriminator of this ArtSpec, as "file" is FilePath's.
 */
public final class ThemeMediaSerializer implements GeneratedSerializer<SystemArt> {
    public static final ThemeMediaSerializer INSTANCE = new ThemeMediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The single element is added as not optional, so input without "kind" cannot decode.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("systemArt", INSTANCE, 1);
        serialDescriptor.addElement("kind", false);
        descriptor = serialDescriptor;
    }

    /**
     * Encoding, both decoding paths and childSerializers all fetch the kind serializer through
     * here.
     */
    private static KSerializer childSerializer() {
        return (KSerializer) SystemArt.serializers[0].getValue();
    }

    @Override
    public final void serialize(final Encoder target, final SystemArt value) {
        final CompositeEncoder output = target.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, childSerializer(), value.kind);
        output.endStructure(descriptor);
    }

    @Override
    public final SystemArt deserialize(final Decoder source) {
        final CompositeDecoder input = source.beginStructure(descriptor);
        ArtKind kind = null;
        int seen = 0;
        // Sequential formats hand over the single element without index lookups.
        if (input.decodeSequentially()) {
            kind = (ArtKind) input.decodeSerializableElement(descriptor, 0, childSerializer(), null);
            seen = 1;
        } else {
            boolean readAll = true;
            while (readAll) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        readAll = false;
                        break;
                    case 0:
                        // Passing in the kind read so far lets the element serializer see an
                        // earlier value when the key repeats.
                        kind = input.decodeSerializableElement(descriptor, 0, childSerializer(), kind);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // Bit 1 is the only bit, so for an empty structure seen stays 0 and the missing-field
        // exception is thrown.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        // The object is built empty and filled in, and the fence then orders that write before it
        // is returned.
        final SystemArt result = new SystemArt();
        result.kind = kind;
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {childSerializer()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
