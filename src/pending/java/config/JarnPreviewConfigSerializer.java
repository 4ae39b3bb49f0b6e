package config;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class JarnPreviewConfigSerializer implements GeneratedSerializer {

    public static final JarnPreviewConfigSerializer INSTANCE;

    static {
        JarnPreviewConfigSerializer jarnPreviewConfigSerializer = new JarnPreviewConfigSerializer();
        INSTANCE = jarnPreviewConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.JarnPreviewConfig", jarnPreviewConfigSerializer, 3);
        // Element indices follow these k calls: showings is 0, lastShownVersion is 1 and tried is
        // 2. The encoder, the decoder and d() use the same order.
        serialDescriptor.k("showings", true);
        serialDescriptor.k("lastShownVersion", true);
        serialDescriptor.k("tried", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    /**
     * Every field defaults to null, so each one is written only when output.G returns true or the
     * field is non-null. A null field and an absent element therefore decode to the same object.
     */
    @Override
    public final void a(hd.f_2 encoder, Object value) {
        JarnPreviewConfig config = (JarnPreviewConfig) value;
        Boolean tried = config.tried;
        String lastShownVersion = config.lastShownVersion;
        Integer showings = config.showings;
        SerialDescriptor serialDescriptor = descriptor;
        hd.d_2 output = encoder.d(serialDescriptor);
        if (output.G(serialDescriptor) || showings != null) {
            output.e(serialDescriptor, 0, IntSerializer.INSTANCE, showings);
        }
        if (output.G(serialDescriptor) || lastShownVersion != null) {
            output.e(serialDescriptor, 1, StringSerializer.INSTANCE, lastShownVersion);
        }
        if (output.G(serialDescriptor) || tried != null) {
            output.e(serialDescriptor, 2, BooleanSerializer.INSTANCE, tried);
        }
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(hd.e_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hd.c_2 beginStructure = decoder.d(serialDescriptor);
        Integer showings = null;
        int i = 0;
        String lastShownVersion = null;
        Boolean tried = null;
        // A full read in index order sets i to 7, binary 111. Each value is read with null passed
        // as its previous value.
        if (beginStructure.w()) {
            showings = (Integer) beginStructure.A(serialDescriptor, 0, IntSerializer.INSTANCE, null);
            lastShownVersion = (String) beginStructure.A(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            tried = (Boolean) beginStructure.A(serialDescriptor, 2, BooleanSerializer.INSTANCE, null);
            i = 7;
        } else {
            boolean reading = true;
            while (reading) {
                int index = beginStructure.j(serialDescriptor);
                // In the loop, the value read so far is passed to A, so a repeated index receives
                // the earlier result. An index of -1 ends the loop, and any index other than 0 to
                // 2 throws UnknownFieldException with no object built.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                tried = (Boolean) beginStructure.A(serialDescriptor, 2, BooleanSerializer.INSTANCE, tried);
                                i |= 1 << 2;
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            lastShownVersion = (String) beginStructure.A(serialDescriptor, 1, StringSerializer.INSTANCE, lastShownVersion);
                            i |= 1 << 1;
                        }
                    } else {
                        showings = (Integer) beginStructure.A(serialDescriptor, 0, IntSerializer.INSTANCE, showings);
                        i |= 1;
                    }
                } else {
                    reading = false;
                }
            }
        }
        Boolean triedValue = tried;
        String versionValue = lastShownVersion;
        Integer showingsValue = showings;
        beginStructure.a(serialDescriptor);
        JarnPreviewConfig config = new JarnPreviewConfig();
        // A clear bit means the element was absent and the field stays null. If only tried was
        // read, i is 4, so showings and lastShownVersion are null.
        if ((i & 1) == 0) {
            config.showings = null;
        } else {
            config.showings = showingsValue;
        }
        if ((i & (1 << 1)) == 0) {
            config.lastShownVersion = null;
        } else {
            config.lastShownVersion = versionValue;
        }
        if ((i & (1 << 2)) == 0) {
            config.tried = null;
        } else {
            config.tried = triedValue;
        }
        return config;
    }

    /**
     * Array order must match element indices 0 to 2, one entry for each field whose default is
     * null.
     */
    @Override
    public final KSerializer[] d() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor e() {
        return descriptor;
    }
}
