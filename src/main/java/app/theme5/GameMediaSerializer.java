/*
 * Writes and reads a GameMedia as a structure named gameMedia with the single element kind.
 * serialize sends the kind through the serializer that GameMedia caches. deserialize reads that
 * element in one sequential pass when the decoder allows it, or else through an index loop. It
 * records in a bit mask whether the kind arrived, and it builds the GameMedia only after
 * endStructure and the missing-field check pass. childSerializers returns that same kind
 * serializer, so the descriptor, encoding and decoding all agree on element 0.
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
import app.launcher2.ArtKind;

/**
 * Serializer for {@link GameMedia}, the art of the focused game's media of one kind; the kind is
 * required. Its serial name is the type discriminator of this ArtSpec, as "file" is FilePath's.
 */
public final class GameMediaSerializer implements GeneratedSerializer<GameMedia> {
    public static final GameMediaSerializer INSTANCE = new GameMediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 1 must match the one addElement call. The false marks kind as not
        // optional, so input that lacks it is rejected.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("gameMedia", INSTANCE, 1);
        serialDescriptor.addElement("kind", false);
        descriptor = serialDescriptor;
    }

    /**
     * Takes slot 0 of GameMedia's cached serializers, the slot that matches the kind element at
     * index 0.
     */
    private static KSerializer kindSerializer() {
        return (KSerializer) GameMedia.$cachedSerializers$delegate[0].getValue();
    }

    @Override
    public final void serialize(final Encoder target, final GameMedia value) {
        final CompositeEncoder output = target.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, kindSerializer(), value.kind);
        output.endStructure(descriptor);
    }

    @Override
    public final GameMedia deserialize(final Decoder source) {
        final CompositeDecoder input = source.beginStructure(descriptor);
        ArtKind kind = null;
        int seen = 0;
        // A sequential decoder yields the elements in declaration order without indices, so the
        // one element is read directly and marked seen.
        if (input.decodeSequentially()) {
            kind = (ArtKind) input.decodeSerializableElement(descriptor, 0, kindSerializer(), null);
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
                        // If kind appears twice, the later value wins; the earlier one is passed
                        // in as the previous value.
                        kind = input.decodeSerializableElement(descriptor, 0, kindSerializer(), kind);
                        seen |= 1;
                        break;
                    // Any index other than 0 or -1 names an element this descriptor does not
                    // declare.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // For example, when the input has no kind, seen stays 0, 0 & 1 != 1, and the call throws
        // naming kind as missing.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        final GameMedia media = new GameMedia(kind);
        VarHandle.storeStoreFence();
        return media;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {kindSerializer()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
