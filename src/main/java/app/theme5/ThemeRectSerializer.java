/*
 * Converts ThemeRect to and from kotlinx.serialization structures with one shared instance and a
 * six-element descriptor, in which x, y, width and height are required and originX and originY are
 * optional. Serialize writes the four required floats and skips an origin equal to 0 unless the
 * format asks for defaults. Deserialize records each element it reads as a bit, rejects input that
 * lacks a required element, and fills a no-argument ThemeRect field by field, giving any absent
 * origin 0.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.UnknownFieldException;

public final class ThemeRectSerializer implements GeneratedSerializer<ThemeRect> {

    public static final ThemeRectSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeRectSerializer serializer = new ThemeRectSerializer();
        INSTANCE = serializer;
        // Indices 0 to 5 here must stay in step with serialize, the decode switch and
        // childSerializers; true marks originX and originY optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.example.core.model.theme.ThemeRect", serializer, 6);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("originX", true);
        serialDescriptor.addElement("originY", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ThemeRect value) {
        ThemeRect self = value;
        // Throws NullPointerException at once if value is null.
        self.getClass();

        SerialDescriptor descriptor = ThemeRectSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        float x = self.x;
        float originY = self.originY;
        float originX = self.originX;

        output.encodeFloatElement(descriptor, 0, x);
        output.encodeFloatElement(descriptor, 1, self.y);
        output.encodeFloatElement(descriptor, 2, self.width);
        output.encodeFloatElement(descriptor, 3, self.height);

        // Optional fields are written only when defaults are encoded or the value differs from the default
        if (output.shouldEncodeElementDefault(descriptor, 4) || Float.compare(originX, 0.0F) != 0) {
            // Float.compare makes -0.0F count as different from 0, so a negative-zero origin is
            // written, and so is NaN.
            output.encodeFloatElement(descriptor, 4, originX);
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || Float.compare(originY, 0.0F) != 0) {
            output.encodeFloatElement(descriptor, 5, originY);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final ThemeRect deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ThemeRectSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        float x;
        float y;
        float width;
        float height;
        float originX = 0.0F;
        float originY = 0.0F;
        int flags;

        // In sequential mode every element, the optional ones included, is read in order, so all
        // six bits (63) are set.
        if (reader.decodeSequentially()) {
            x = reader.decodeFloatElement(descriptor, 0);
            y = reader.decodeFloatElement(descriptor, 1);
            width = reader.decodeFloatElement(descriptor, 2);
            height = reader.decodeFloatElement(descriptor, 3);
            originX = reader.decodeFloatElement(descriptor, 4);
            originY = reader.decodeFloatElement(descriptor, 5);
            flags = 63;
        }
        else {
            // Placeholder zeros; the required-field check below rejects the input before any of
            // these is used unread.
            x = width = y = height = 0.0F;
            flags = 0;
            boolean cont = true;

            while (cont) {
                // -1 ends the loop; an index above 5 raises UnknownFieldException, and a repeated
                // index simply overwrites the earlier float.
                int slot = reader.decodeElementIndex(descriptor);
                switch (slot) {
                    case -1: cont = false; break;
                    case 0: x = reader.decodeFloatElement(descriptor, 0); flags |= 1; break;
                    case 1: y = reader.decodeFloatElement(descriptor, 1); flags |= 2; break;
                    case 2: width = reader.decodeFloatElement(descriptor, 2); flags |= 4; break;
                    case 3: height = reader.decodeFloatElement(descriptor, 3); flags |= 8; break;
                    case 4: originX = reader.decodeFloatElement(descriptor, 4); flags |= 16; break;
                    case 5: originY = reader.decodeFloatElement(descriptor, 5); flags |= 32; break;
                    default: throw new UnknownFieldException(slot);
                }
            }
        }

        reader.endStructure(descriptor);

        // x, y, width and height are required
        if (15 != (flags & 15)) {
            // 15 covers bits 0 to 3. With height missing, flags holds at most 1+2+4+16+32 = 55, 55
            // & 15 is 7, and the helper throws a missing-field exception; the throw after it is
            // never reached.
            PluginExceptionsKt.throwMissingFieldException(flags, 15, ThemeRectSerializer.descriptor);
            throw null;
        }

        ThemeRect model = new ThemeRect();
        model.x = x;
        model.y = y;
        model.width = width;
        model.height = height;

        // Bit 16 clear means originX was absent, so it takes the same 0 default that serialize
        // leaves out.
        if ((flags & 16) == 0) {
            model.originX = 0.0F;
        }
        else {
            model.originX = originX;
        }

        if ((flags & 32) == 0) {
            model.originY = 0.0F;
        }
        else {
            model.originY = originY;
        }

        // Orders the field stores before any later store that publishes model to another thread.
        VarHandle.storeStoreFence();
        return model;
    }

    @Override
    public final KSerializer[] childSerializers() {
        FloatSerializer f = FloatSerializer.INSTANCE;
        return new KSerializer[]{f, f, f, f, f, f};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
