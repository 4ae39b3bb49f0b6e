/*
 * Converts ThemeListColors to and from a four-element structure. Its elements, surface, text,
 * focusFill and focusText, are each an optional, nullable ThemeColor handled by
 * ThemeColorSerializer. deserialize records which elements arrived in a four-bit mask and builds
 * the object with null for the rest. serialize skips null elements unless the encoder asks for
 * defaults, so null acts as the default in both directions.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class ThemeListColorsSerializer implements GeneratedSerializer {
    public static final ThemeListColorsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeListColorsSerializer themeListColorsSerializer = new ThemeListColorsSerializer();
        INSTANCE = themeListColorsSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.core.model.theme.ThemeListColors", themeListColorsSerializer, 4);
        // true marks each element as optional, so an input missing any of them still decodes.
        serialDescriptor.addElement("surface", true);
        serialDescriptor.addElement("text", true);
        serialDescriptor.addElement("focusFill", true);
        serialDescriptor.addElement("focusText", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        ThemeColorSerializer themeColorSerializer = ThemeColorSerializer.INSTANCE;
        // The order must match element indices 0 to 3, and each entry is wrapped with getNullable
        // so null values are accepted.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(themeColorSerializer), BuiltinSerializersKt.getNullable(themeColorSerializer), BuiltinSerializersKt.getNullable(themeColorSerializer), BuiltinSerializersKt.getNullable(themeColorSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ThemeColor surface;
        ThemeColor text;
        ThemeColor focusFill;
        ThemeColor focusText;
        // Bits 1, 2, 4 and 8 mark surface, text, focusFill and focusText as read. For example, an
        // input with only surface and focusText leaves t at 1 | 8 = 9.
        int t = 0;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        if (!d.decodeSequentially()) {
            surface = null;
            text = null;
            focusFill = null;
            focusText = null;
            boolean more = true;
            while (more) {
                int it = d.decodeElementIndex(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        // The value read so far is passed back as the previous value, which the
                        // decoder may use when the same key repeats; the returned value replaces
                        // it.
                        surface = d.decodeNullableSerializableElement(descriptor, 0, ThemeColorSerializer.INSTANCE, surface);
                        t |= 1;
                    } else if (it == 1) {
                        text = d.decodeNullableSerializableElement(descriptor, 1, ThemeColorSerializer.INSTANCE, text);
                        t |= 2;
                    } else if (it == 2) {
                        focusFill = d.decodeNullableSerializableElement(descriptor, 2, ThemeColorSerializer.INSTANCE, focusFill);
                        t |= 4;
                    } else if (it == 3) {
                        focusText = d.decodeNullableSerializableElement(descriptor, 3, ThemeColorSerializer.INSTANCE, focusText);
                        t |= 8;
                    } else {
                        // Indices outside 0 to 3 have no element in this descriptor and raise
                        // UnknownFieldException.
                        throw new UnknownFieldException(it);
                    }
                } else {
                    more = false;
                }
            }
        } else {
            surface = d.decodeNullableSerializableElement(descriptor, 0, ThemeColorSerializer.INSTANCE, null);
            text = d.decodeNullableSerializableElement(descriptor, 1, ThemeColorSerializer.INSTANCE, null);
            focusFill = d.decodeNullableSerializableElement(descriptor, 2, ThemeColorSerializer.INSTANCE, null);
            focusText = d.decodeNullableSerializableElement(descriptor, 3, ThemeColorSerializer.INSTANCE, null);
            // Sequential decoding supplies every element in index order, so all four bits are set
            // at once, giving 15.
            t = 15;
        }
        d.endStructure(descriptor);
        // With t = 9 from the example, text and focusFill get null while surface and focusText
        // keep their decoded values.
        ThemeListColors result = new ThemeListColors((t & 1) == 0 ? null : surface, (t & 2) == 0 ? null : text, (t & 4) == 0 ? null : focusFill, (t & 8) == 0 ? null : focusText);
        // Orders the stores made by the constructor before any later store that publishes result
        // to another thread.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ThemeListColors value = (ThemeListColors) o;
        // A null argument fails here with NullPointerException before the structure is opened.
        value.getClass();
        ThemeColor surface = value.getSurface();
        ThemeColor text = value.getText();
        ThemeColor focusFill = value.getFocusFill();
        ThemeColor focusText = value.getFocusText();
        CompositeEncoder w = encoder.beginStructure(descriptor);
        // A null element is written only when shouldEncodeElementDefault says defaults should be
        // encoded; a non-null value is always written.
        if (w.shouldEncodeElementDefault(descriptor, 0) || surface != null) {
            w.encodeNullableSerializableElement(descriptor, 0, ThemeColorSerializer.INSTANCE, surface);
        }
        if (w.shouldEncodeElementDefault(descriptor, 1) || text != null) {
            w.encodeNullableSerializableElement(descriptor, 1, ThemeColorSerializer.INSTANCE, text);
        }
        if (w.shouldEncodeElementDefault(descriptor, 2) || focusFill != null) {
            w.encodeNullableSerializableElement(descriptor, 2, ThemeColorSerializer.INSTANCE, focusFill);
        }
        if (w.shouldEncodeElementDefault(descriptor, 3) || focusText != null) {
            w.encodeNullableSerializableElement(descriptor, 3, ThemeColorSerializer.INSTANCE, focusText);
        }
        w.endStructure(descriptor);
    }
}
