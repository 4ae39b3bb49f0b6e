/*
 * Converts SearchLayoutConfig to and from a structure with one optional boolean element,
 * isHorizontalLayout. serialize writes the element only when it is true or when the format asks
 * for defaults. deserialize reads the element either in a fixed sequence or by index, and falls
 * back to false when it is absent. The static block builds INSTANCE and the one-element descriptor
 * that both methods share.
 */
package config;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class SearchLayoutConfigSerializer implements GeneratedSerializer<SearchLayoutConfig> {

    public static final SearchLayoutConfigSerializer INSTANCE;

    static {
        SearchLayoutConfigSerializer searchLayoutConfigSerializer = new SearchLayoutConfigSerializer();
        INSTANCE = searchLayoutConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.SearchLayoutConfig", searchLayoutConfigSerializer, 1);
        serialDescriptor.addElement("isHorizontalLayout", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, SearchLayoutConfig value) {
        SearchLayoutConfig config = value;
        boolean horizontal = config.isHorizontalLayout;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // When the flag is false and defaults are not requested, the structure is written empty,
        // and reading it back gives false again.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || horizontal) {
            output.encodeBooleanElement(serialDescriptor, 0, horizontal);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SearchLayoutConfig deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean horizontal = false;
        int i = 0;
        if (beginStructure.decodeSequentially()) {
            horizontal = beginStructure.decodeBooleanElement(serialDescriptor, 0);
            // Setting i to 1 keeps the decoded value in the sequential path.
            i = 1;
        } else {
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    horizontal = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    // Any index other than -1 or 0 throws before endStructure, so no object is
                    // built.
                    throw new UnknownFieldException(index);
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The no-argument constructor builds the object and the field is set afterwards. False is
        // chosen only when bit 1 is clear.
        SearchLayoutConfig config = new SearchLayoutConfig();
        if ((i & 1) == 0) {
            config.isHorizontalLayout = false;
        } else {
            config.isHorizontalLayout = horizontal;
        }
        // The fence orders the field write before any later store that publishes config to another
        // thread.
        VarHandle.storeStoreFence();
        return config;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
