/*
 * Maps TalviVoItemConfig to and from kotlinx.serialization formats, using one shared instance and
 * a descriptor built once in the static block. deserialize gathers elements in any order, records
 * them in a bit mask, and fails before building the object if label is absent. serialize always
 * writes label, and writes mappedButton only when it is non-null or the encoder asks for defaults.
 * The values it writes come from the getLabel and getMappedButton accessors.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.nearby.internal.AppUtils;

/**
 * Serializer for TalviVoItemConfig. Index 0, label, is a required string. Index 1,
 * mappedButton, is an optional nullable string that defaults to null.
 */
public final class TalviVoItemConfigSerializer implements GeneratedSerializer {

    public static final TalviVoItemConfigSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TalviVoItemConfigSerializer controlpaditemconfigserializer = new TalviVoItemConfigSerializer();
        INSTANCE = controlpaditemconfigserializer;

        // The false flag on label makes it required, which the missing-field check after decoding
        // enforces. The true flag on mappedButton lets it be absent.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.TalviVoItemConfig", controlpaditemconfigserializer, 2);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("mappedButton", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String label;
        String mappedButton;
        // bit mask of the elements that were present in the input
        int seen;
        SerialDescriptor serialDescriptor;
        CompositeDecoder decoderC;

        serialDescriptor = descriptor;
        decoderC = decoder.beginStructure(serialDescriptor);
        // Sequential mode reads both elements in order, so the mask becomes 3 and the
        // required-field check passes.
        if (decoderC.decodeSequentially()) {
            label = decoderC.decodeStringElement(serialDescriptor, 0);
            mappedButton = decoderC.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            seen = 3;
        } else {
            // Starting label at null is harmless, because the check after the loop throws if label
            // was never read.
            label = null;
            mappedButton = null;
            seen = 0;
            boolean flag = true;
            while (flag) {
                int decodeElementIndex = decoderC.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // unexpected element index
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // A repeated index 1 replaces the earlier value, and its mask bit stays
                        // set.
                        mappedButton = decoderC.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mappedButton);
                        seen |= 2;
                    } else {
                        label = decoderC.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    flag = false;
                }
            }
        }
        decoderC.endStructure(serialDescriptor);
        // "label" is required
        if (1 != (seen & 1)) {
            // throwMissingFieldException builds its error from the mask and the required bit 1,
            // and it always throws. The throw null after it only satisfies Java's flow rules.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TalviVoItemConfigSerializer.descriptor);
            throw null;
        }
        // Only reached with bit 0 set, so label holds a decoded string here.
        // A missing mappedButton gives null, the same result as an explicit null in the input.
        TalviVoItemConfig controlpaditemconfig = new TalviVoItemConfig(label, (seen & 2) == 0 ? null : mappedButton);
        VarHandle.storeStoreFence();
        return controlpaditemconfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in index order. Index 0 is the plain string serializer, and
        // index 1 goes through AppUtils.toNullableType because mappedButton may hold null.
        return new KSerializer[]{StringSerializer.INSTANCE, AppUtils.toNullableType(StringSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TalviVoItemConfig controlpaditemconfig;
        SerialDescriptor serialDescriptor;
        CompositeEncoder encoderC;
        String mappedButton, label;

        controlpaditemconfig = (TalviVoItemConfig) obj;
        serialDescriptor = descriptor;
        encoderC = encoder.beginStructure(serialDescriptor);
        label = controlpaditemconfig.getLabel();
        mappedButton = controlpaditemconfig.getMappedButton();
        // label has no default, so it is written every time.
        encoderC.encodeStringElement(serialDescriptor, 0, label);
        // Example: a null mappedButton is left out, and deserialize turns the absent element back
        // into null.
        if (encoderC.shouldEncodeElementDefault(serialDescriptor, 1) || mappedButton != null) {
            encoderC.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mappedButton);
        }
        encoderC.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
