/*
 * Converts ThemeSystemArt to and from a two-element structure of optional, nullable strings, with
 * logo at index 0 and background at index 1. deserialize notes arrivals in a two-bit mask and
 * passes null for any element it did not read. serialize leaves out null elements unless the
 * encoder asks for defaults.
 */
package app.theme5;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class ThemeSystemArtSerializer implements GeneratedSerializer {
    public static final ThemeSystemArtSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeSystemArtSerializer themeSystemArtSerializer = new ThemeSystemArtSerializer();
        INSTANCE = themeSystemArtSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.core.model.theme.ThemeSystemArt", themeSystemArtSerializer, 2);
        // Both elements are flagged optional, so an empty structure decodes to a ThemeSystemArt
        // with both values null.
        serialDescriptor.addElement("logo", true);
        serialDescriptor.addElement("background", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Uses index order, logo then background, and getNullable lets each element carry null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String logo;
        String background;
        // Bit 1 records logo and bit 2 records background; t becomes 3 when both have been read.
        int t = 0;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        if (d.decodeSequentially()) {
            // Sequential mode reads both elements in index order without calling
            // decodeElementIndex.
            logo = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
            background = d.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            t = 3;
        } else {
            background = null;
            logo = null;
            boolean more = true;
            while (more) {
                // -1 ends the structure, and any index above 1 throws UnknownFieldException.
                int it = d.decodeElementIndex(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        logo = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, logo);
                        t |= 1;
                    } else if (it == 1) {
                        background = d.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, background);
                        t |= 2;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                } else {
                    more = false;
                }
            }
        }
        d.endStructure(descriptor);
        // For input holding only background, t is 2, so logo is passed as null.
        ThemeSystemArt result = new ThemeSystemArt((t & 1) == 0 ? null : logo, (t & 2) == 0 ? null : background);
        // Keeps the constructor's stores ahead of any later store that publishes result.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ThemeSystemArt value = (ThemeSystemArt) o;
        // A null argument fails here with NullPointerException.
        value.getClass();
        // The getters are read in a different order from the writes below, but the output still
        // follows index order, with logo first.
        String background = value.getBackground();
        String logo = value.getLogo();
        CompositeEncoder w = encoder.beginStructure(descriptor);
        // A null element is omitted unless shouldEncodeElementDefault requests defaults for that
        // index.
        if (w.shouldEncodeElementDefault(descriptor, 0) || logo != null) {
            w.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, logo);
        }
        if (w.shouldEncodeElementDefault(descriptor, 1) || background != null) {
            w.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, background);
        }
        w.endStructure(descriptor);
    }
}
