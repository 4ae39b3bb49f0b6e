/*
 * Converts SystemConfig to and from kotlinx.serialization formats as two optional elements:
 * badgesVisible at index 0 and shadeTabPage at index 1. The static block creates the single
 * instance and the descriptor that every method uses. serialize skips each element that holds its
 * default unless the encoder asks for defaults. deserialize records which elements it saw in a bit
 * mask and restores the defaults true and 0 for the rest.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SystemConfigSerializer implements GeneratedSerializer<SystemConfig> {

    public static final SystemConfigSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        SystemConfigSerializer systemconfigserializer = new SystemConfigSerializer();
        INSTANCE = systemconfigserializer;

        // Element indexes follow the addElement order. Both elements are marked optional, so
        // either may be missing from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.SystemConfig", systemconfigserializer, 2);
        pluginGeneratedSerialDescriptor.addElement("badgesVisible", true);
        pluginGeneratedSerialDescriptor.addElement("shadeTabPage", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SystemConfig deserialize(Decoder decoder) {
        boolean flag;
        // seen is a bit mask of the elements that were present in the input
        int shadeTabPage, seen;
        SerialDescriptor serialDescriptor;
        CompositeDecoder decoderC;

        serialDescriptor = descriptor;
        decoderC = decoder.beginStructure(serialDescriptor);
        // In sequential mode both elements are read in index order, so both mask bits are set (3
        // is binary 11).
        if (decoderC.decodeSequentially()) {
            flag = decoderC.decodeBooleanElement(serialDescriptor, 0);
            shadeTabPage = decoderC.decodeIntElement(serialDescriptor, 1);
            seen = 3;
        } else {
            seen = 0;
            flag = false;
            shadeTabPage = 0;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order. -1 ends the loop, indexes 0 and 1 each set
                // their own mask bit, and any other index throws.
                int decodeElementIndex = decoderC.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // unexpected element index
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        shadeTabPage = decoderC.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        flag = decoderC.decodeBooleanElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
        }
        decoderC.endStructure(serialDescriptor);
        // The int constructor leaves the fields unset, so each is assigned once from the mask
        // below. Example: input holding only shadeTabPage 4 gives seen 2, so badgesVisible takes
        // the default true and shadeTabPage becomes 4.
        SystemConfig systemconfig = new SystemConfig(0);
        if ((seen & 1) == 0) {
            systemconfig.badgesVisible = true;
        } else {
            systemconfig.badgesVisible = flag;
        }
        if ((seen & 2) == 0) {
            systemconfig.shadeTabPage = 0;
            // The fence makes the field writes visible before the object reference is shared with
            // other threads.
            VarHandle.storeStoreFence();
            return systemconfig;
        }
        systemconfig.shadeTabPage = shadeTabPage;
        VarHandle.storeStoreFence();
        return systemconfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in element index order: boolean, then int.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, SystemConfig obj) {
        SystemConfig systemconfig;
        SerialDescriptor serialDescriptor;
        CompositeEncoder encoderC;
        boolean flag;
        int shadeTabPage;

        systemconfig = obj;
        shadeTabPage = systemconfig.shadeTabPage;
        flag = systemconfig.badgesVisible;
        serialDescriptor = descriptor;
        encoderC = encoder.beginStructure(serialDescriptor);
        // Unless shouldEncodeElementDefault returns true, badgesVisible is written only when false, because true is
        // restored on read.
        if (encoderC.shouldEncodeElementDefault(serialDescriptor, 0) || !flag) {
            encoderC.encodeBooleanElement(serialDescriptor, 0, flag);
        }
        // shadeTabPage is written only when nonzero, unless defaults are requested. Example: 0 is
        // omitted and reads back as 0, while 3 is written.
        if (encoderC.shouldEncodeElementDefault(serialDescriptor, 1) || shadeTabPage != 0) {
            encoderC.encodeIntElement(serialDescriptor, 1, shadeTabPage);
        }
        encoderC.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
