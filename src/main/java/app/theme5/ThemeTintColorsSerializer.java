/*
 * Converts ThemeTintColors to and from the encoding layer with a two-element descriptor: a
 * required color and an optional, nullable end, both handled by ThemeColorSerializer. Encoding
 * always writes color, and writes end only when it is set or when defaults are requested. Decoding
 * gathers both elements through a bitmask, fails when color never appeared, and treats an absent
 * end as null.
 */
package app.theme5;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.util2.CommonUtils;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for {@link ThemeTintColors}: a required {@code color} and an
 * optional, nullable {@code end}.
 */
public final class ThemeTintColorsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor can name it as owner;
     * ThemeTintColorsSerializers returns it.
     */
    public static final ThemeTintColorsSerializer INSTANCE = new ThemeTintColorsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeTintColors", INSTANCE, 2);
        // color is required (false) while end is optional (true), which matches the missing-field
        // check made after decoding.
        serialDescriptor.addElement("color", false);
        serialDescriptor.addElement("end", true);
        descriptor = serialDescriptor;
    }

    /**
     * Writes the color, and the end color when set or when defaults are encoded.
     *
     * @param  target encoder to write to
     * @param  value ThemeTintColors object to process
     */
    @Override
    public final void serialize(final Encoder target, final Object value) {
        final ThemeTintColors tintColors = (ThemeTintColors) value;
        final SerialDescriptor descriptor = ThemeTintColorsSerializer.descriptor;
        final CompositeEncoder output = target.beginStructure(descriptor);
        // One ThemeColorSerializer handles both elements; end goes through the nullable call so
        // that a null can still be written.
        final ThemeColorSerializer colorSerializer = ThemeColorSerializer.INSTANCE;
        final ThemeColor color = tintColors.getColor();
        final ThemeColor end = tintColors.getEnd();
        output.encodeSerializableElement(descriptor, 0, colorSerializer, color);
        // When defaults are requested, a null end is written out explicitly; otherwise a null end
        // is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || end != null) {
            output.encodeNullableSerializableElement(descriptor, 1, colorSerializer, end);
        }
        output.endStructure(descriptor);
    }

    /**
     * Reads a ThemeTintColors; {@code color} is required, {@code end}
     * defaults to null.
     *
     * @param  source decoder to read from
     * @return the decoded ThemeTintColors
     */
    @Override
    public final Object deserialize(final Decoder source) {
        final SerialDescriptor descriptor = ThemeTintColorsSerializer.descriptor;
        final CompositeDecoder input = source.beginStructure(descriptor);
        ThemeColor color;
        ThemeColor end;
        int seen;
        if (input.decodeSequentially()) {
            final ThemeColorSerializer colorSerializer = ThemeColorSerializer.INSTANCE;
            // Sequential formats supply both elements in order; null is passed because there is no
            // earlier value, and seen becomes 3.
            color = input.decodeSerializableElement(descriptor, 0, colorSerializer, null);
            end = input.decodeNullableSerializableElement(descriptor, 1, colorSerializer, null);
            seen = 3;
        } else {
            boolean readAll = true;
            seen = 0;
            end = null;
            color = null;
            while (readAll) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    default: {
                        throw new UnknownFieldException(index);
                    }
                    case 0: {
                        // Passes the color read so far as the previous value, which is null the
                        // first time the key appears.
                        color = input.decodeSerializableElement(descriptor, 0, ThemeColorSerializer.INSTANCE, color);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        // end may decode to null even when its key is present, so bit 2 records
                        // that the key was present, not that the value is non-null.
                        end = input.decodeNullableSerializableElement(descriptor, 1, ThemeColorSerializer.INSTANCE, end);
                        seen |= 2;
                        continue;
                    }
                    case -1: {
                        break;
                    }
                }
                readAll = false;
            }
        }
        input.endStructure(descriptor);
        // Example: input that holds only end leaves seen at 2, and 2 & 1 is 0, so the
        // missing-field exception names color.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ThemeTintColorsSerializer.descriptor);
            // throwMissingFieldException never returns; this throw only ends the branch under
            // Java's flow rules.
            throw null;
        }
        // Reaching here means bit 1 is set, so color came from the input.
        final ThemeTintColors tintColors = new ThemeTintColors(color, (seen & 2) == 0 ? null : end);
        VarHandle.storeStoreFence();
        return tintColors;
    }

    /**
     * Method to return a list of serializers for each persistent field.
     *
     * @return Array containing Serializers
     */
    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indices: the plain color serializer for color, then the same
        // serializer passed through CommonUtils.wrapWithCache for end.
        final ThemeColorSerializer colorSerializer = ThemeColorSerializer.INSTANCE;
        return new KSerializer[] {
            colorSerializer,
            CommonUtils.wrapWithCache(colorSerializer)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
