/*
 * Converts ThemeTypeScale to and from an eight-element structure. Its elements display, title,
 * heading, body, label, labelStrong, caption and captionStrong, at indices 0 to 7, are each an
 * optional, nullable ThemeTextStyle handled by ThemeTextStyleSerializer. deserialize sets one bit
 * per element read in an eight-bit mask, then builds the result from that mask. serialize writes
 * each non-null style, and writes null ones only when the encoder asks for defaults. Element
 * indices, mask bits and the order of the child serializers all follow the addElement order in the
 * static block, so they must change together.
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

public final class ThemeTypeScaleSerializer implements GeneratedSerializer {
    public static final ThemeTypeScaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeTypeScaleSerializer themeTypeScaleSerializer = new ThemeTypeScaleSerializer();
        INSTANCE = themeTypeScaleSerializer;
        // The descriptor is created with INSTANCE and declares eight elements, matching the eight
        // mask bits in deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.core.model.theme.ThemeTypeScale", themeTypeScaleSerializer, 8);
        // Each true flag makes that element optional, so absent keys decode without error.
        serialDescriptor.addElement("display", true);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("heading", true);
        serialDescriptor.addElement("body", true);
        serialDescriptor.addElement("label", true);
        serialDescriptor.addElement("labelStrong", true);
        serialDescriptor.addElement("caption", true);
        serialDescriptor.addElement("captionStrong", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        ThemeTextStyleSerializer themeTextStyleSerializer = ThemeTextStyleSerializer.INSTANCE;
        // Eight nullable wrappers around one ThemeTextStyleSerializer, one for each index from 0
        // to 7.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The locals are declared in reverse index order, which has no effect, because values are
        // matched to elements by index.
        ThemeTextStyle captionStrong;
        ThemeTextStyle caption;
        ThemeTextStyle labelStrong;
        ThemeTextStyle label;
        ThemeTextStyle body;
        ThemeTextStyle heading;
        ThemeTextStyle title;
        ThemeTextStyle display;
        // Bit n, worth 2 to the power n, marks index n as read: display 1, title 2, heading 4,
        // body 8, label 16, labelStrong 32, caption 64, captionStrong 128. An input holding only
        // title and caption leaves t at 2 | 64 = 66, so only those two reach the constructor as
        // non-null.
        int t = 0;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        if (!d.decodeSequentially()) {
            // Starting every local at null gives each element a value even if the loop never sees
            // it; the mask still decides what reaches the constructor.
            captionStrong = null;
            heading = null;
            caption = null;
            labelStrong = null;
            label = null;
            body = null;
            title = null;
            display = null;
            boolean more = true;
            while (more) {
                // In this mode the decoder returns the next present index in whatever order the
                // input holds the elements.
                int it = d.decodeElementIndex(descriptor);
                switch (it) {
                    // -1 means the structure has no more elements, and it ends the loop.
                    case -1:
                        more = false;
                        break;
                    case 0:
                        // The value read so far is handed back as the previous value, and a later
                        // duplicate key replaces it with the newly returned one.
                        display = d.decodeNullableSerializableElement(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, display);
                        t |= 1;
                        break;
                    case 1:
                        title = d.decodeNullableSerializableElement(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, title);
                        t |= 2;
                        break;
                    case 2:
                        heading = d.decodeNullableSerializableElement(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, heading);
                        t |= 4;
                        break;
                    case 3:
                        body = d.decodeNullableSerializableElement(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, body);
                        t |= 8;
                        break;
                    case 4:
                        label = d.decodeNullableSerializableElement(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, label);
                        t |= 16;
                        break;
                    case 5:
                        labelStrong = d.decodeNullableSerializableElement(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, labelStrong);
                        t |= 32;
                        break;
                    case 6:
                        caption = d.decodeNullableSerializableElement(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, caption);
                        t |= 64;
                        break;
                    case 7:
                        captionStrong = d.decodeNullableSerializableElement(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, captionStrong);
                        t |= 128;
                        break;
                    // Indices outside 0 to 7 have no element here and raise UnknownFieldException.
                    default:
                        throw new UnknownFieldException(it);
                }
            }
        } else {
            // Sequential mode delivers all eight elements in index order, so each one is read
            // directly.
            display = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, null);
            title = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, null);
            heading = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, null);
            body = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, null);
            label = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, null);
            labelStrong = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, null);
            caption = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, null);
            captionStrong = (ThemeTextStyle) d.decodeNullableSerializableElement(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, null);
            // 255 sets all eight bits, since every element was read.
            t = 255;
        }
        // Closes the structure after the last element and before the result is built.
        d.endStructure(descriptor);
        // Every field is passed below, so no constructor default survives. Elements missing from
        // the input become null.
        ThemeTypeScale result = new ThemeTypeScale((t & 1) == 0 ? null : display, (t & 2) == 0 ? null : title, (t & 4) == 0 ? null : heading, (t & 8) == 0 ? null : body, (t & 16) == 0 ? null : label, (t & 32) == 0 ? null : labelStrong, (t & 64) == 0 ? null : caption, (t & 128) == 0 ? null : captionStrong);
        // Orders the stores made while constructing result before any later store that publishes
        // it.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ThemeTypeScale value = (ThemeTypeScale) o;
        // A null argument fails here with NullPointerException before any getter runs.
        value.getClass();
        ThemeTextStyle display = value.getDisplay();
        ThemeTextStyle title = value.getTitle();
        ThemeTextStyle heading = value.getHeading();
        ThemeTextStyle body = value.getBody();
        ThemeTextStyle label = value.getLabel();
        ThemeTextStyle labelStrong = value.getLabelStrong();
        ThemeTextStyle caption = value.getCaption();
        ThemeTextStyle captionStrong = value.getCaptionStrong();
        CompositeEncoder w = encoder.beginStructure(descriptor);
        // A null style is written only when shouldEncodeElementDefault returns true for that
        // index, and non-null styles are always written. So when defaults are not requested, a
        // scale with all eight values null encodes as an empty structure.
        if (w.shouldEncodeElementDefault(descriptor, 0) || display != null) {
            w.encodeNullableSerializableElement(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, display);
        }
        if (w.shouldEncodeElementDefault(descriptor, 1) || title != null) {
            w.encodeNullableSerializableElement(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, title);
        }
        if (w.shouldEncodeElementDefault(descriptor, 2) || heading != null) {
            w.encodeNullableSerializableElement(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, heading);
        }
        if (w.shouldEncodeElementDefault(descriptor, 3) || body != null) {
            w.encodeNullableSerializableElement(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, body);
        }
        if (w.shouldEncodeElementDefault(descriptor, 4) || label != null) {
            w.encodeNullableSerializableElement(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, label);
        }
        if (w.shouldEncodeElementDefault(descriptor, 5) || labelStrong != null) {
            w.encodeNullableSerializableElement(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, labelStrong);
        }
        if (w.shouldEncodeElementDefault(descriptor, 6) || caption != null) {
            w.encodeNullableSerializableElement(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, caption);
        }
        if (w.shouldEncodeElementDefault(descriptor, 7) || captionStrong != null) {
            w.encodeNullableSerializableElement(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, captionStrong);
        }
        // endStructure closes what beginStructure opened, and skipped elements leave nothing in
        // the output.
        w.endStructure(descriptor);
    }
}
