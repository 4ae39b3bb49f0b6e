package config;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class LandatroConfigSerializer implements GeneratedSerializer {

    public static final LandatroConfigSerializer INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor takes a
        // reference to it. The descriptor field is set only at the end of this block.
        LandatroConfigSerializer landatroConfigSerializer = new LandatroConfigSerializer();
        INSTANCE = landatroConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.LandatroConfig", landatroConfigSerializer, 6);
        // Element indices follow the order of these k calls, from isMuted as 0 to repos as 5. The
        // encoder, the decoder and d() all rely on this order.
        serialDescriptor.k("isMuted", true);
        serialDescriptor.k("volume", true);
        serialDescriptor.k("regexPriority", true);
        serialDescriptor.k("isNormalizationEnabled", true);
        serialDescriptor.k("enabled", true);
        serialDescriptor.k("repos", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    /**
     * A field is skipped only when output.G returns false and the value equals the default the
     * decoder assigns when the element is absent. Both sets of defaults must stay equal, or a
     * skipped field would decode to a different value.
     */
    @Override
    public final void a(hd.f_2 encoder, Object value) {
        LandatroConfig self = (LandatroConfig) value;
        List repos = self.repos;
        Boolean enabled = self.enabled;
        boolean normalizationEnabled = self.isNormalizationEnabled;
        boolean regexPriority = self.regexPriority;
        float volume = self.volume;
        boolean muted = self.isMuted;
        SerialDescriptor serialDescriptor = descriptor;
        hd.d_2 output = encoder.d(serialDescriptor);
        Lazy[] childSerializers = LandatroConfig.$childSerializers;
        // Values equal to their defaults are only written when the format asks for defaults
        if (output.G(serialDescriptor) || muted) {
            output.f(serialDescriptor, 0, muted);
        }
        // A volume of exactly 1.0F is skipped and 0.5F is written. This 1.0F must match the
        // fallback applied below.
        if (output.G(serialDescriptor) || Float.compare(volume, 1.0F) != 0) {
            output.v(serialDescriptor, 1, volume);
        }
        if (output.G(serialDescriptor) || regexPriority) {
            output.f(serialDescriptor, 2, regexPriority);
        }
        if (output.G(serialDescriptor) || normalizationEnabled) {
            output.f(serialDescriptor, 3, normalizationEnabled);
        }
        if (output.G(serialDescriptor) || enabled != null) {
            output.e(serialDescriptor, 4, BooleanSerializer.INSTANCE, enabled);
        }
        if (output.G(serialDescriptor) || repos != null) {
            output.e(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), repos);
        }
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(hd.e_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hd.c_2 beginStructure = decoder.d(serialDescriptor);
        Lazy[] childSerializers = LandatroConfig.$childSerializers;
        boolean muted = false;
        boolean regexPriority = false;
        boolean normalizationEnabled = false;
        // Bit n of i is set once element n has been read
        int i = 0;
        float volume = 0.0F;
        Boolean enabled = null;
        List repos = null;
        // When w() returns true, all six elements are read in index order and i becomes 63 (binary
        // 111111), so no default is applied.
        if (beginStructure.w()) {
            muted = beginStructure.s(serialDescriptor, 0);
            volume = beginStructure.u(serialDescriptor, 1);
            regexPriority = beginStructure.s(serialDescriptor, 2);
            normalizationEnabled = beginStructure.s(serialDescriptor, 3);
            enabled = (Boolean) beginStructure.A(serialDescriptor, 4, BooleanSerializer.INSTANCE, null);
            repos = (List) beginStructure.A(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), null);
            i = 63;
        } else {
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop. Elements never seen keep their bit clear and get
                // defaults after the loop.
                int index = beginStructure.j(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        muted = beginStructure.s(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        volume = beginStructure.u(serialDescriptor, 1);
                        i |= 1 << 1;
                        break;
                    case 2:
                        regexPriority = beginStructure.s(serialDescriptor, 2);
                        i |= 1 << 2;
                        break;
                    case 3:
                        normalizationEnabled = beginStructure.s(serialDescriptor, 3);
                        i |= 1 << 3;
                        break;
                    case 4:
                        enabled = (Boolean) beginStructure.A(serialDescriptor, 4, BooleanSerializer.INSTANCE, enabled);
                        i |= 1 << 4;
                        break;
                    case 5:
                        repos = (List) beginStructure.A(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), repos);
                        i |= 1 << 5;
                        break;
                    // Any index other than -1 or 0 to 5 throws UnknownFieldException, and no object is built.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        boolean booleanValue = muted;
        Boolean enabledValue = enabled;
        List reposValue = repos;
        beginStructure.a(serialDescriptor);
        LandatroConfig landatroConfig = new LandatroConfig();
        // Each clear bit selects that field's default: false, 1.0F, false, false, null, null. If
        // only volume was read, i is 2 and every other field takes its default.
        if ((i & 1) == 0) {
            landatroConfig.isMuted = false;
        } else {
            landatroConfig.isMuted = booleanValue;
        }
        if ((i & (1 << 1)) == 0) {
            landatroConfig.volume = 1.0F;
        } else {
            landatroConfig.volume = volume;
        }
        if ((i & (1 << 2)) == 0) {
            landatroConfig.regexPriority = false;
        } else {
            landatroConfig.regexPriority = regexPriority;
        }
        if ((i & (1 << 3)) == 0) {
            landatroConfig.isNormalizationEnabled = false;
        } else {
            landatroConfig.isNormalizationEnabled = normalizationEnabled;
        }
        if ((i & (1 << 4)) == 0) {
            landatroConfig.enabled = null;
        } else {
            landatroConfig.enabled = enabledValue;
        }
        if ((i & (1 << 5)) == 0) {
            landatroConfig.repos = null;
        } else {
            landatroConfig.repos = reposValue;
        }
        // Keeps the field stores above from being reordered after any later store of the returned
        // reference.
        VarHandle.storeStoreFence();
        return landatroConfig;
    }

    @Override
    public final KSerializer[] d() {
        // Array order must match element indices 0 to 5. Index 4 and index 5 are the fields whose
        // default is null.
        Lazy[] childSerializers = LandatroConfig.$childSerializers;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, FloatSerializer.INSTANCE, booleanSerializer, booleanSerializer, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue())};
    }

    @Override
    public final SerialDescriptor e() {
        return descriptor;
    }
}
