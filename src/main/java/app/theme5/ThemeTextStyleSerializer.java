/*
 * Converts ThemeTextStyle to and from kotlinx.serialization structures with one shared instance
 * and a four-element descriptor, in which size is required and lineHeight, weight and font are
 * optional. Serialize leaves out a null lineHeight, a weight of 400 and a null font unless the
 * format asks for defaults. Deserialize records each element it reads as a bit, rejects input
 * without size, and supplies those same defaults for any optional element that was absent.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class ThemeTextStyleSerializer implements GeneratedSerializer {

    public static final ThemeTextStyleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeTextStyleSerializer serializer = new ThemeTextStyleSerializer();
        INSTANCE = serializer;
        // Indices 0 to 3 defined here must match serialize, the decode switch and
        // childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.example.core.model.theme.ThemeTextStyle", serializer, 4);
        serialDescriptor.addElement("size", false);
        serialDescriptor.addElement("lineHeight", true);
        serialDescriptor.addElement("weight", true);
        serialDescriptor.addElement("font", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ThemeTextStyle self = (ThemeTextStyle) value;
        // Throws NullPointerException at once if value is null.
        self.getClass();

        SerialDescriptor descriptor = ThemeTextStyleSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        float size = self.getSize();
        String font = self.getFont();
        int weight = self.getWeight();
        Float lineHeight = self.getLineHeight();

        output.encodeFloatElement(descriptor, 0, size);

        // Optional fields are written only when defaults are encoded or the value differs from the default
        if (output.shouldEncodeElementDefault(descriptor, 1) || lineHeight != null) {
            // The nullable encoder writes a null lineHeight as null, which happens only when
            // defaults are encoded.
            output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, lineHeight);
        }

        // For example, a weight of 700 is always written, while 400 is written only when the
        // format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || weight != 400) {
            output.encodeIntElement(descriptor, 2, weight);
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || font != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, font);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ThemeTextStyleSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        float size;
        Float lineHeight;
        int weight;
        String font;
        int flags;

        // Sequential mode reads all four elements in order, so flags becomes 15 and no optional
        // default is applied.
        if (reader.decodeSequentially()) {
            size = reader.decodeFloatElement(descriptor, 0);
            lineHeight = reader.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, null);
            weight = reader.decodeIntElement(descriptor, 2);
            font = reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
            flags = 15;
        }
        else {
            // Placeholder values; size is checked below, and weight falls back to 400 whenever its
            // bit stays clear.
            size = 0.0F;
            weight = 0;

            lineHeight = null;
            font = null;
            flags = 0;
            boolean cont = true;

            while (cont) {
                // -1 ends the loop; an index above 3 raises UnknownFieldException, and a repeated
                // index overwrites the earlier value.
                int slot = reader.decodeElementIndex(descriptor);
                switch (slot) {
                    case -1: cont = false; break;
                    case 0: size = reader.decodeFloatElement(descriptor, 0); flags |= 1; break;
                    case 1: lineHeight = reader.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, lineHeight); flags |= 2; break;
                    case 2: weight = reader.decodeIntElement(descriptor, 2); flags |= 4; break;
                    case 3: font = reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, font); flags |= 8; break;
                    default: throw new UnknownFieldException(slot);
                }
            }
        }

        reader.endStructure(descriptor);

        // Only size is required
        if (1 != (flags & 1)) {
            // With only weight and font present, flags is 4 | 8 = 12, 12 & 1 is 0, and the helper
            // throws a missing-field exception; the throw after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(flags, 1, ThemeTextStyleSerializer.descriptor);
            throw null;
        }

        // A missing weight takes 400, the same default that serialize leaves out.
        ThemeTextStyle model = new ThemeTextStyle(size, (flags & 2) == 0 ? null : lineHeight, (flags & 4) == 0 ? 400 : weight, (flags & 8) == 0 ? null : font);

        // Orders the constructor's stores before any later store that publishes model to another
        // thread.
        VarHandle.storeStoreFence();
        return model;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor; lineHeight and font are wrapped as nullable, while size
        // and weight stay plain primitives.
        return new KSerializer[]{FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
