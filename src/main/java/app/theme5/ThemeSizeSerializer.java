/*
 * Converts ThemeSize to and from the encoding layer using a two-element descriptor in which width
 * and height are both required. serialize always writes both floats in index order. deserialize
 * reads them either in sequence or by key and sets one bit for each field found. It then rejects
 * input that lacks either field before building the object.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for {@link ThemeSize}; both fields are required.
 */
public final class ThemeSizeSerializer implements GeneratedSerializer<ThemeSize> {
    /**
     * Declared before the static block, so the descriptor can be built with it as owner.
     */
    public static final ThemeSizeSerializer INSTANCE = new ThemeSizeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeSize", INSTANCE, 2);
        // false marks the element as required, and the check after decoding enforces this.
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        descriptor = serialDescriptor;
    }

    /**
     * Writes width and height.
     *
     * @param  target encoder to write to
     * @param  value ThemeSize object to process
     */
    @Override
    public final void serialize(final Encoder target, final ThemeSize value) {
        final ThemeSize themeSize = value;
        final SerialDescriptor descriptor = ThemeSizeSerializer.descriptor;
        final CompositeEncoder output = target.beginStructure(descriptor);
        // No default skipping here: both values are written even when they are zero.
        output.encodeFloatElement(descriptor, 0, themeSize.width);
        output.encodeFloatElement(descriptor, 1, themeSize.height);
        output.endStructure(descriptor);
    }

    /**
     * Reads a ThemeSize; a missing field is an error.
     *
     * @param  source decoder to read from
     * @return the decoded ThemeSize
     */
    @Override
    public final ThemeSize deserialize(final Decoder source) {
        final SerialDescriptor descriptor = ThemeSizeSerializer.descriptor;
        final CompositeDecoder input = source.beginStructure(descriptor);
        float width;
        float height;
        int seen;
        // In sequential mode the format supplies both elements in order, so seen is set straight
        // to 3, meaning both bits.
        if (input.decodeSequentially()) {
            width = input.decodeFloatElement(descriptor, 0);
            height = input.decodeFloatElement(descriptor, 1);
            seen = 3;
        } else {
            width = 0.0F;
            height = 0.0F;
            seen = 0;
            boolean readAll = true;
            while (readAll) {
                // Index -1 ends the object; any index other than 0 or 1 throws UnknownFieldException and the
                // method returns null.
                final int index = input.decodeElementIndex(descriptor);
                // Index -1 ends the loop. Indices 0 and 1 set bits 1 and 2 of seen, and a repeated
                // key overwrites the earlier value.
                switch (index) {
                    default: {
                        throw new UnknownFieldException(index);
                    }
                    case 0: {
                        width = input.decodeFloatElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        height = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    case -1: {
                        break;
                    }
                }
                // Reached only after case -1; the other cases either continue the loop or throw.
                readAll = false;
            }
        }
        input.endStructure(descriptor);
        // Example: input {"width":4.0} leaves seen at 1, and 1 & 3 is 1, not 3, so the
        // missing-field exception is thrown naming height.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ThemeSizeSerializer.descriptor);
            // throwMissingFieldException never returns; this throw only ends the branch under
            // Java's flow rules.
            throw null;
        }
        // Both fields are known to be set here, so they are assigned directly with no defaults.
        final ThemeSize themeSize = new ThemeSize();
        themeSize.width = width;
        themeSize.height = height;
        VarHandle.storeStoreFence();
        return themeSize;
    }

    /**
     * Method to return a list of serializers for each persistent field.
     *
     * @return Array containing Serializers
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Two float serializers, in the order of element indices 0 and 1.
        return new KSerializer[] {FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
