/*
 * Converts ThemeShelfSpine to and from the encoding layer through a three-element descriptor in
 * which every element is optional. serialize leaves out any field that equals its decode default
 * unless the encoder asks for defaults. deserialize fills absent fields with those same defaults:
 * restWidth 0.15, lean 2.4 and letterTabs true. A bitmask records which elements were actually
 * read, and it decides between each decoded value and its default.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for {@link ThemeShelfSpine}; every field is optional and
 * falls back to its default.
 */
public final class ThemeShelfSpineSerializer implements GeneratedSerializer<ThemeShelfSpine> {
    /**
     * Declared before the static block, so it is already set when the descriptor is built with it
     * as owner.
     */
    public static final ThemeShelfSpineSerializer INSTANCE = new ThemeShelfSpineSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The true flag marks each element optional, so a missing key is resolved to its default
        // after decoding instead of being rejected.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeShelfSpine", INSTANCE, 3);
        serialDescriptor.addElement("restWidth", true);
        serialDescriptor.addElement("lean", true);
        serialDescriptor.addElement("letterTabs", true);
        descriptor = serialDescriptor;
    }

    /**
     * Writes the fields; values equal to their defaults are skipped unless
     * the encoder asks for defaults.
     *
     * @param  target encoder to write to
     * @param  value ThemeShelfSpine object to process
     */
    @Override
    public final void serialize(final Encoder target, final ThemeShelfSpine value) {
        final ThemeShelfSpine spine = value;
        final boolean letterTabs = spine.letterTabs;
        final float lean = spine.lean;
        final float restWidth = spine.restWidth;
        final SerialDescriptor descriptor = ThemeShelfSpineSerializer.descriptor;
        final CompositeEncoder output = target.beginStructure(descriptor);
        // A restWidth of exactly 0.15 is left out: 0.2 is always written, while 0.15 is written
        // only when the encoder requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || Float.compare(restWidth, 0.15F) != 0) {
            output.encodeFloatElement(descriptor, 0, restWidth);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || Float.compare(lean, 2.4F) != 0) {
            output.encodeFloatElement(descriptor, 1, lean);
        }
        // letterTabs is written only when it is false or when defaults are requested, because an
        // absent value decodes back to true.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !letterTabs) {
            output.encodeBooleanElement(descriptor, 2, letterTabs);
        }
        output.endStructure(descriptor);
    }

    /**
     * Reads a ThemeShelfSpine; fields that are absent get their defaults.
     *
     * @param  source decoder to read from
     * @return the decoded ThemeShelfSpine
     */
    @Override
    public final ThemeShelfSpine deserialize(final Decoder source) {
        final SerialDescriptor descriptor = ThemeShelfSpineSerializer.descriptor;
        final CompositeDecoder input = source.beginStructure(descriptor);
        float restWidth;
        float lean;
        boolean letterTabs;
        int seen;
        // Sequential decoding reads the three elements in order with no keys, so all bits are set
        // at once (7 = 1|2|4) and no default applies.
        if (input.decodeSequentially()) {
            restWidth = input.decodeFloatElement(descriptor, 0);
            lean = input.decodeFloatElement(descriptor, 1);
            letterTabs = input.decodeBooleanElement(descriptor, 2);
            seen = 7;
        } else {
            // Placeholders only; any field whose bit stays clear is replaced by its default after
            // the loop.
            restWidth = 0.0F;
            lean = 0.0F;
            letterTabs = false;
            seen = 0;
            boolean readAll = true;
            while (readAll) {
                // Index -1 ends the object; an index other than 0 to 2 throws UnknownFieldException and the
                // method returns null.
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    default: {
                        throw new UnknownFieldException(index);
                    }
                    case 0: {
                        restWidth = input.decodeFloatElement(descriptor, 0);
                        // Bits 1, 2 and 4 track restWidth, lean and letterTabs; a repeated key
                        // simply overwrites the earlier value.
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        lean = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        letterTabs = input.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    case -1: {
                        break;
                    }
                }
                // Reached only after case -1, because the field cases continue the loop and the
                // default case throws.
                readAll = false;
            }
        }
        input.endStructure(descriptor);
        final ThemeShelfSpine data = new ThemeShelfSpine();
        // Example: input {"lean":3.0} leaves seen at 2, which gives restWidth 0.15, lean 3.0 and
        // letterTabs true.
        if ((seen & 1) == 0) {
            data.restWidth = 0.15F;
        } else {
            data.restWidth = restWidth;
        }
        if ((seen & 2) == 0) {
            data.lean = 2.4F;
        } else {
            data.lean = lean;
        }
        if ((seen & 4) == 0) {
            data.letterTabs = true;
            // Orders the field stores before the store that publishes the new reference, so the
            // assigned values are written first.
            VarHandle.storeStoreFence();
            return data;
        }
        data.letterTabs = letterTabs;
        VarHandle.storeStoreFence();
        return data;
    }

    /**
     * Method to return a list of serializers for each persistent field.
     *
     * @return Array containing Serializers
     */
    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indices 0 to 2: two floats, then a boolean.
        return new KSerializer[] {FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
