/*
 * Converts LandatroConfig to and from kotlinx.serialization formats, using one static instance and
 * a descriptor built once in the static block. deserialize collects elements sequentially or in
 * any order and tracks which ones appeared in a four-bit mask. It then sets each field, on an
 * object made with the int constructor, from either the decoded value or its default. serialize
 * leaves out values equal to their defaults unless the encoder's o check returns true, so absent
 * elements decode back to the same values.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for LandatroConfig with four optional elements: isMuted, volume, regexPriority and
 * isNormalizationEnabled at indexes 0 to 3. Their defaults are false, 1.0f, false and false.
 */
public final class LandatroConfigSerializer implements GeneratedSerializer {

    public static final LandatroConfigSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        LandatroConfigSerializer jinglesconfigserializer = new LandatroConfigSerializer();
        INSTANCE = jinglesconfigserializer;

        // The indexes used below come from the addElement order. Reordering these calls would
        // change which value each index carries.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.LandatroConfig", jinglesconfigserializer, 4);
        pluginGeneratedSerialDescriptor.addElement("isMuted", true);
        pluginGeneratedSerialDescriptor.addElement("volume", true);
        pluginGeneratedSerialDescriptor.addElement("regexPriority", true);
        pluginGeneratedSerialDescriptor.addElement("isNormalizationEnabled", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean regexPriority, isNormalizationEnabled, isMuted;
        float volume;
        // bit mask of the elements that were present in the input
        int seen;
        SerialDescriptor serialDescriptor;
        CompositeDecoder decoderC;

        serialDescriptor = descriptor;
        decoderC = decoder.beginStructure(serialDescriptor);
        // Sequential mode reads all four elements in index order and sets every mask bit (15 is
        // binary 1111).
        if (decoderC.decodeSequentially()) {
            isMuted = decoderC.decodeBooleanElement(serialDescriptor, 0);
            volume = decoderC.decodeFloatElement(serialDescriptor, 1);
            regexPriority = decoderC.decodeBooleanElement(serialDescriptor, 2);
            isNormalizationEnabled = decoderC.decodeBooleanElement(serialDescriptor, 3);
            seen = 15;
        } else {
            // volume starts at 0.0f here but is used only when mask bit 2 is set. The real default
            // of 1.0f comes from the mask check after decoding.
            volume = 0.0f;
            boolean flag = true;
            isMuted = false;
            isNormalizationEnabled = false;
            regexPriority = false;
            seen = 0;
            while (flag) {
                // -1 ends the loop. Indexes 0 to 3 each set their own bit (1, 2, 4 or 8), and any
                // other index throws. A repeated index overwrites the earlier value.
                int decodeElementIndex = decoderC.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    // unexpected element index
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                isNormalizationEnabled = decoderC.decodeBooleanElement(serialDescriptor, 3);
                                seen |= 8;
                            } else {
                                regexPriority = decoderC.decodeBooleanElement(serialDescriptor, 2);
                                seen |= 4;
                            }
                        } else {
                            volume = decoderC.decodeFloatElement(serialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        isMuted = decoderC.decodeBooleanElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    flag = false;
                }
            }
        }
        decoderC.endStructure(serialDescriptor);
        // Example: input holding only volume 0.5 gives seen 2, so isMuted, regexPriority and
        // isNormalizationEnabled take false and volume becomes 0.5f.
        LandatroConfig jinglesconfig = new LandatroConfig(0);
        if ((seen & 1) == 0) {
            jinglesconfig.isMuted = false;
        } else {
            jinglesconfig.isMuted = isMuted;
        }
        // The volume default of 1.0f differs from the float zero value, so a missing volume has to
        // be detected through the mask rather than taken from the local.
        if ((seen & 2) == 0) {
            jinglesconfig.volume = 1.0f;
        } else {
            jinglesconfig.volume = volume;
        }
        if ((seen & 4) == 0) {
            jinglesconfig.regexPriority = false;
        } else {
            jinglesconfig.regexPriority = regexPriority;
        }
        if ((seen & 8) == 0) {
            jinglesconfig.isNormalizationEnabled = false;
            // The fence orders the field writes before the object is returned and possibly shared
            // with another thread.
            VarHandle.storeStoreFence();
            return jinglesconfig;
        }
        jinglesconfig.isNormalizationEnabled = isNormalizationEnabled;
        VarHandle.storeStoreFence();
        return jinglesconfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in element index order: boolean, float, boolean, boolean.
        return new KSerializer[]{BooleanSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LandatroConfig jinglesconfig;
        SerialDescriptor serialDescriptor;
        CompositeEncoder encoderC;
        boolean isNormalizationEnabled, regexPriority, isMuted;
        float floatElement;

        jinglesconfig = (LandatroConfig) obj;
        isNormalizationEnabled = jinglesconfig.isNormalizationEnabled;
        regexPriority = jinglesconfig.regexPriority;
        floatElement = jinglesconfig.volume;
        isMuted = jinglesconfig.isMuted;
        serialDescriptor = descriptor;
        encoderC = encoder.beginStructure(serialDescriptor);
        // Each of the four checks tests the o result on the descriptor before comparing the value
        // against its default.
        if (encoderC.o(serialDescriptor) || isMuted) {
            encoderC.encodeBooleanElement(serialDescriptor, 0, isMuted);
        }
        // Example: a volume of 1.0f is left out and reads back as 1.0f, while 0.5f is written.
        if (encoderC.o(serialDescriptor) || Float.compare(floatElement, 1.0f) != 0) {
            encoderC.encodeFloatElement(serialDescriptor, 1, floatElement);
        }
        if (encoderC.o(serialDescriptor) || regexPriority) {
            encoderC.encodeBooleanElement(serialDescriptor, 2, regexPriority);
        }
        if (encoderC.o(serialDescriptor) || isNormalizationEnabled) {
            encoderC.encodeBooleanElement(serialDescriptor, 3, isNormalizationEnabled);
        }
        encoderC.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
