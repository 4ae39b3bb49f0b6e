/*
 * Writes a ThemeFade as a structure with two elements. The edge is at index 0 and goes through the
 * serializer ThemeFade keeps at slot 0 of its childSerializers. The length is at index 1 and is a
 * plain float. Reading records each element that arrives in a bit mask and builds the fade only
 * once both are present.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Serializer for {@link ThemeFade}: both the edge and the length are required. */
public final class ThemeFadeSerializer implements GeneratedSerializer<ThemeFade> {
    public static final ThemeFadeSerializer INSTANCE = new ThemeFadeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are marked non-optional, so a missing one fails decoding instead of taking
        // a default.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeFade", INSTANCE, 2);
        serialDescriptor.addElement("edge", false);
        serialDescriptor.addElement("length", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(final Encoder target, final ThemeFade value) {
        final CompositeEncoder output = target.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer) ThemeFade.childSerializers[0].getValue(), value.edge);
        output.encodeFloatElement(descriptor, 1, value.length);
        output.endStructure(descriptor);
    }

    @Override
    public final ThemeFade deserialize(final Decoder source) {
        final CompositeDecoder input = source.beginStructure(descriptor);
        final KSerializer edgeSerializer = (KSerializer) ThemeFade.childSerializers[0].getValue();
        ThemeEdge edge = null;
        float length = 0.0F;
        int seen = 0;
        // Formats that promise every element in index order take this path, which reads the edge
        // and then the length with no index lookups.
        if (input.decodeSequentially()) {
            edge = (ThemeEdge) input.decodeSerializableElement(descriptor, 0, edgeSerializer, null);
            length = input.decodeFloatElement(descriptor, 1);
            // Bit 1 stands for the edge and bit 2 for the length, so 3 records both.
            seen = 3;
        } else {
            boolean readAll = true;
            while (readAll) {
                // Minus one means the structure has ended, and any index other than 0 or 1 is
                // rejected.
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        readAll = false;
                        break;
                    case 0:
                        // The edge read so far is passed in, so a repeated key hands it back to
                        // the serializer; a repeated length just overwrites.
                        edge = input.decodeSerializableElement(descriptor, 0, edgeSerializer, edge);
                        seen |= 1;
                        break;
                    case 1:
                        length = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // When only an edge is present, seen is 1, 1 & 3 is not 3, and length is reported missing.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        final ThemeFade fade = new ThemeFade(edge, length);
        // Keeps the constructor's writes ordered before the fade is handed back.
        VarHandle.storeStoreFence();
        return fade;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {(KSerializer) ThemeFade.childSerializers[0].getValue(), FloatSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
