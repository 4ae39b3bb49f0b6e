/*
 * Converts SearchLayoutConfig to and from kotlinx.serialization formats through one optional
 * boolean element, isHorizontalLayout, at index 0. The static block builds the single instance and
 * its descriptor, which serialize, deserialize and getDescriptor all share. serialize leaves the
 * element out when it holds false, unless the encoder asks for defaults. deserialize fills in
 * false when the element is missing, so a round trip keeps the value either way.
 */
package app.config;

import kotlinx.serialization.UnknownFieldException;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SearchLayoutConfigSerializer implements GeneratedSerializer<SearchLayoutConfig> {

    public static final SearchLayoutConfigSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        SearchLayoutConfigSerializer searchlayoutconfigserializer = new SearchLayoutConfigSerializer();
        INSTANCE = searchlayoutconfigserializer;

        // The element count of 1 and the addElement order fix the index used below. The true
        // argument lets the element be absent from input. Formats such as JSON use the element
        // name as the key, so renaming it changes which stored data is recognized.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.SearchLayoutConfig", searchlayoutconfigserializer, 1);
        pluginGeneratedSerialDescriptor.addElement("isHorizontalLayout", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SearchLayoutConfig deserialize(Decoder decoder) {
        boolean flag;
        // bit mask of the elements that were present in the input
        int seen;
        SerialDescriptor serialDescriptor;
        CompositeDecoder decoderC;

        serialDescriptor = descriptor;
        decoderC = decoder.beginStructure(serialDescriptor);
        // When the format delivers elements in order, index 0 is read directly and marked seen,
        // with no index loop.
        if (decoderC.decodeSequentially()) {
            flag = decoderC.decodeBooleanElement(serialDescriptor, 0);
            seen = 1;
        } else {
            flag = false;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, and any index other than 0 throws. A repeated index 0
                // overwrites the earlier value.
                int decodeElementIndex = decoderC.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        // unexpected element index
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    flag = decoderC.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    reading = false;
                }
            }
        }
        decoderC.endStructure(serialDescriptor);
        // Both branches below give the same result, because a missing flag defaults to false.
        // Example: input with no elements leaves seen at 0 and yields isHorizontalLayout false.
        SearchLayoutConfig layoutconfig = new SearchLayoutConfig();
        if (seen == 0) {
            layoutconfig.isHorizontalLayout = false;
            // The store-store fence orders the field write before the object reference can be
            // published to another thread.
            VarHandle.storeStoreFence();
            return layoutconfig;
        }
        layoutconfig.isHorizontalLayout = flag;
        VarHandle.storeStoreFence();
        return layoutconfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element, in index order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, SearchLayoutConfig obj) {
        SearchLayoutConfig layoutconfig;
        SerialDescriptor serialDescriptor;
        CompositeEncoder encoderC;
        boolean flag;

        layoutconfig = obj;
        flag = layoutconfig.isHorizontalLayout;
        serialDescriptor = descriptor;
        encoderC = encoder.beginStructure(serialDescriptor);
        // Unless shouldEncodeElementDefault returns true, the element is written only when true. False is left out
        // because deserialize restores it.
        if (encoderC.shouldEncodeElementDefault(serialDescriptor, 0) || flag) {
            encoderC.encodeBooleanElement(serialDescriptor, 0, flag);
        }
        encoderC.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
