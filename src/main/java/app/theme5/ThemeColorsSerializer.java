/*
 * Converts ThemeColors to and from kotlinx.serialization structures, using one shared serializer
 * and a descriptor built once in the static block. The descriptor lists eleven elements whose
 * indices match the encode calls in serialize, the switch cases in deserialize and the order
 * childSerializers returns. Every element is a ThemeColor handled by ThemeColorSerializer; the
 * first nine are required, while line and focus are optional and nullable. Deserialize records
 * which elements arrived in a bit mask and checks that mask before it builds the model.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class ThemeColorsSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created first because the descriptor below is built with a reference
     * to it.
     */
    public static final ThemeColorsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeColorsSerializer serializer = new ThemeColorsSerializer();
        INSTANCE = serializer;
        // Element order here defines the indices 0 to 10 used everywhere else; true marks an
        // element optional, so only line and focus may be absent from input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.example.core.model.theme.ThemeColors", serializer, 11);
        serialDescriptor.addElement("bg", false);
        serialDescriptor.addElement("surface", false);
        serialDescriptor.addElement("raised", false);
        serialDescriptor.addElement("textHigh", false);
        serialDescriptor.addElement("textMid", false);
        serialDescriptor.addElement("textLow", false);
        serialDescriptor.addElement("accent", false);
        serialDescriptor.addElement("danger", false);
        serialDescriptor.addElement("success", false);
        serialDescriptor.addElement("line", true);
        serialDescriptor.addElement("focus", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ThemeColors self = (ThemeColors) value;
        // Throws NullPointerException at once if value is null, before any structure is opened.
        self.getClass();

        SerialDescriptor descriptor = ThemeColorsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All eleven elements share this one serializer; the nullable encode calls below handle a
        // null line or focus themselves.
        KSerializer colorSerializer = ThemeColorSerializer.INSTANCE;

        output.encodeSerializableElement(descriptor, 0, colorSerializer, self.getBg());
        output.encodeSerializableElement(descriptor, 1, colorSerializer, self.getSurface());
        output.encodeSerializableElement(descriptor, 2, colorSerializer, self.getRaised());
        output.encodeSerializableElement(descriptor, 3, colorSerializer, self.getTextHigh());
        output.encodeSerializableElement(descriptor, 4, colorSerializer, self.getTextMid());
        output.encodeSerializableElement(descriptor, 5, colorSerializer, self.getTextLow());
        output.encodeSerializableElement(descriptor, 6, colorSerializer, self.getAccent());
        output.encodeSerializableElement(descriptor, 7, colorSerializer, self.getDanger());
        output.encodeSerializableElement(descriptor, 8, colorSerializer, self.getSuccess());
        ThemeColor color = self.getLine();

        // Optional colors are written only when defaults are encoded or a value is set
        if (output.shouldEncodeElementDefault(descriptor, 9) || color != null) {
            output.encodeNullableSerializableElement(descriptor, 9, colorSerializer, color);
        }

        ThemeColor color2 = self.getFocus();

        if (output.shouldEncodeElementDefault(descriptor, 10) || color2 != null) {
            output.encodeNullableSerializableElement(descriptor, 10, colorSerializer, color2);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ThemeColorsSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        ThemeColor bg;
        ThemeColor surface;
        ThemeColor raised;
        ThemeColor textHigh;
        ThemeColor textMid;
        ThemeColor textLow;
        ThemeColor accent;
        ThemeColor danger;
        ThemeColor success;
        ThemeColor line;
        ThemeColor focus;

        // These nulls are placeholders. The required-field check below ensures the first nine were
        // decoded before they are used.
        bg = surface = raised = textHigh = textMid = textLow = accent = danger = success = line = focus = null;

        // Bit i set means element i was read: bit 0 (1) is bg, bit 8 (256) is success, bit 9 (512)
        // is line and bit 10 (1024) is focus.
        int flags;

        // Sequential mode means the format supplies every element in descriptor order, so each is
        // read once by its index and all eleven are then marked present.
        if (reader.decodeSequentially()) {
            KSerializer colorSerializer = ThemeColorSerializer.INSTANCE;

            bg = (ThemeColor) reader.decodeSerializableElement(descriptor, 0, colorSerializer, null);
            surface = (ThemeColor) reader.decodeSerializableElement(descriptor, 1, colorSerializer, null);
            raised = (ThemeColor) reader.decodeSerializableElement(descriptor, 2, colorSerializer, null);
            textHigh = (ThemeColor) reader.decodeSerializableElement(descriptor, 3, colorSerializer, null);
            textMid = (ThemeColor) reader.decodeSerializableElement(descriptor, 4, colorSerializer, null);
            textLow = (ThemeColor) reader.decodeSerializableElement(descriptor, 5, colorSerializer, null);
            accent = (ThemeColor) reader.decodeSerializableElement(descriptor, 6, colorSerializer, null);
            danger = (ThemeColor) reader.decodeSerializableElement(descriptor, 7, colorSerializer, null);
            success = (ThemeColor) reader.decodeSerializableElement(descriptor, 8, colorSerializer, null);
            line = (ThemeColor) reader.decodeNullableSerializableElement(descriptor, 9, colorSerializer, null);
            focus = (ThemeColor) reader.decodeNullableSerializableElement(descriptor, 10, colorSerializer, null);
            // 2047 is the low eleven bits set, one for each element.
            flags = 2047;
        }
        else {
            flags = 0;
            boolean cont = true;

            while (cont) {
                // -1 ends the loop, and any index outside 0 to 10 raises UnknownFieldException. A
                // key that appears twice is decoded again with the value read so far passed in as
                // the previous value, overwriting it and setting the same bit again.
                int slot = reader.decodeElementIndex(descriptor);
                switch (slot) {
                    case -1: cont = false; break;
                    case 0: bg = reader.decodeSerializableElement(descriptor, 0, ThemeColorSerializer.INSTANCE, bg); flags |= 1; break;
                    case 1: surface = reader.decodeSerializableElement(descriptor, 1, ThemeColorSerializer.INSTANCE, surface); flags |= 2; break;
                    case 2: raised = reader.decodeSerializableElement(descriptor, 2, ThemeColorSerializer.INSTANCE, raised); flags |= 4; break;
                    case 3: textHigh = reader.decodeSerializableElement(descriptor, 3, ThemeColorSerializer.INSTANCE, textHigh); flags |= 8; break;
                    case 4: textMid = reader.decodeSerializableElement(descriptor, 4, ThemeColorSerializer.INSTANCE, textMid); flags |= 16; break;
                    case 5: textLow = reader.decodeSerializableElement(descriptor, 5, ThemeColorSerializer.INSTANCE, textLow); flags |= 32; break;
                    case 6: accent = reader.decodeSerializableElement(descriptor, 6, ThemeColorSerializer.INSTANCE, accent); flags |= 64; break;
                    case 7: danger = reader.decodeSerializableElement(descriptor, 7, ThemeColorSerializer.INSTANCE, danger); flags |= 128; break;
                    case 8: success = reader.decodeSerializableElement(descriptor, 8, ThemeColorSerializer.INSTANCE, success); flags |= 256; break;
                    case 9: line = reader.decodeNullableSerializableElement(descriptor, 9, ThemeColorSerializer.INSTANCE, line); flags |= 512; break;
                    case 10: focus = reader.decodeNullableSerializableElement(descriptor, 10, ThemeColorSerializer.INSTANCE, focus); flags |= 1024; break;
                    default: throw new UnknownFieldException(slot);
                }
            }
        }

        reader.endStructure(descriptor);

        // The first nine colors are required
        if (511 != (flags & 511)) {
            // 511 masks bits 0 to 8. If accent is missing, bit 6 (64) stays clear, flags & 511 is
            // 447, and the helper throws a missing-field exception built from the descriptor; the
            // throw after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(flags, 511, ThemeColorsSerializer.descriptor);
            throw null;
        }

        // An absent line or focus becomes null, and one read explicitly as null also stays null.
        ThemeColors model = new ThemeColors(bg, surface, raised, textHigh, textMid, textLow, accent, danger, success, (flags & 512) == 0 ? null : line, (flags & 1024) == 0 ? null : focus);

        // Orders the stores that fill the new object before any later store that publishes its
        // reference to another thread.
        VarHandle.storeStoreFence();
        return model;
    }

    @Override
    public final KSerializer[] childSerializers() {
        ThemeColorSerializer color = ThemeColorSerializer.INSTANCE;
        // Same order as the descriptor; the last two are wrapped as nullable to match the optional
        // line and focus.
        return new KSerializer[]{color, color, color, color, color, color, color, color, color, BuiltinSerializersKt.getNullable(color), BuiltinSerializersKt.getNullable(color)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
