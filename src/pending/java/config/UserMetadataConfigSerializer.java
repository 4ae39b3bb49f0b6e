package config;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class UserMetadataConfigSerializer implements GeneratedSerializer {
    public static final UserMetadataConfigSerializer INSTANCE = new UserMetadataConfigSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // One element, "enabled", at index 0; the true flag matches the decoder, which falls back
        // to true when the field is absent.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.data.config.UserMetadataConfig", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.k("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor e() {
        return descriptor;
    }

    @Override
    public final KSerializer[] d() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void a(hd.f_2 encoder, Object value) {
        UserMetadataConfig config = (UserMetadataConfig) value;
        config.getClass();
        boolean enabled = config.enabled;

        SerialDescriptor serialDescriptor = descriptor;
        hd.d_2 collectionWriter = encoder.d(serialDescriptor);

        // The flag defaults to true, so it is only written when it differs or defaults are requested.
        if (collectionWriter.G(serialDescriptor) || !enabled) {
            collectionWriter.f(serialDescriptor, 0, enabled);
        }
        collectionWriter.a(serialDescriptor);
    }

    @Override
    public final Object c(hd.e_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hd.c_2 element = decoder.d(serialDescriptor);

        boolean enabled = false;
        int propertiesMask = 0;

        // Sequential decoding reads index 0 directly and marks it present without a loop.
        if (element.w()) {
            enabled = element.s(serialDescriptor, 0);
            propertiesMask = 1;
        } else {
            boolean continueLoop = true;
            while (continueLoop) {
                int index = element.j(serialDescriptor);
                // An index of -1 ends the element stream.
                if (index == -1) {
                    continueLoop = false;
                } else if (index == 0) {
                    enabled = element.s(serialDescriptor, 0);
                    propertiesMask = 1;
                } else {
                    // Unknown element index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        element.a(serialDescriptor);

        // The marker constructor leaves enabled false, so both branches below must assign it.
        UserMetadataConfig instance = new UserMetadataConfig(0);
        // An absent field becomes true, matching the no-argument constructor. An explicit false is
        // kept.
        if ((propertiesMask & 1) == 0) {
            instance.enabled = true;
        } else {
            instance.enabled = enabled;
        }

        // Makes the field writes visible before the instance is handed out.
        VarHandle.storeStoreFence();
        return instance;
    }
}
