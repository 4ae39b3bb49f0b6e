/*
 * Converts UserMetadataConfig to and from kotlinx.serialization form as a single optional boolean
 * element. On write, the flag is left out when it holds its default. On read, a missing flag is
 * restored to true. One shared INSTANCE owns the descriptor and handles every call.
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

public final class UserMetadataConfigSerializer implements GeneratedSerializer<UserMetadataConfig> {
    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor.
     */
    public static final UserMetadataConfigSerializer INSTANCE = new UserMetadataConfigSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.data.config.UserMetadataConfig", INSTANCE, 1);
        // Declares the single element at index 0, and true marks it optional, so a missing key is
        // accepted.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, UserMetadataConfig value) {
        UserMetadataConfig config = value;
        // Throws NullPointerException for a null value before anything is encoded.
        config.getClass();
        boolean enabled = config.enabled;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder collectionWriter = encoder.beginStructure(serialDescriptor);

        // The flag defaults to true, so it is only written when it differs or defaults are requested.
        if (collectionWriter.shouldEncodeElementDefault(serialDescriptor, 0) || !enabled) {
            collectionWriter.encodeBooleanElement(serialDescriptor, 0, enabled);
        }
        collectionWriter.endStructure(serialDescriptor);
    }

    @Override
    public final UserMetadataConfig deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder element = decoder.beginStructure(serialDescriptor);

        // False is only a placeholder: it is used only if the mask records that the element was
        // actually read.
        boolean enabled = false;
        int propertiesMask = 0;

        // In sequential mode the decoder supplies the one element directly, so it is read and the
        // mask set without looping.
        if (element.decodeSequentially()) {
            enabled = element.decodeBooleanElement(serialDescriptor, 0);
            propertiesMask = 1;
        } else {
            boolean continueLoop = true;
            while (continueLoop) {
                int index = element.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal, which stops the loop.
                if (index == -1) {
                    continueLoop = false;
                } else if (index == 0) {
                    enabled = element.decodeBooleanElement(serialDescriptor, 0);
                    propertiesMask = 1;
                } else {
                    // Unknown element index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        element.endStructure(serialDescriptor);

        // This marker constructor leaves enabled at Java's default false, so the branch below must
        // always assign it.
        UserMetadataConfig instance = new UserMetadataConfig(0);
        // An absent key restores the default; for example, an empty object gives mask 0, so
        // enabled becomes true rather than false.
        if ((propertiesMask & 1) == 0) {
            instance.enabled = true;
        } else {
            instance.enabled = enabled;
        }

        // Orders the write to enabled before the instance reference is returned.
        VarHandle.storeStoreFence();
        return instance;
    }
}
