package config;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class SearchLayoutConfigSerializer implements GeneratedSerializer {

    public static final SearchLayoutConfigSerializer INSTANCE;

    static {
        // INSTANCE exists before the descriptor that refers to it. isHorizontalLayout is element
        // 0, the only index the decoder accepts.
        SearchLayoutConfigSerializer searchLayoutConfigSerializer = new SearchLayoutConfigSerializer();
        INSTANCE = searchLayoutConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.SearchLayoutConfig", searchLayoutConfigSerializer, 1);
        serialDescriptor.k("isHorizontalLayout", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    /**
     * False is the decoder's fallback, so it is written only when output.G returns true. True is
     * always written. Both sides must keep the same default.
     */
    @Override
    public final void a(hd.f_2 encoder, Object value) {
        SearchLayoutConfig config = (SearchLayoutConfig) value;
        boolean horizontal = config.isHorizontalLayout;
        SerialDescriptor serialDescriptor = descriptor;
        hd.d_2 output = encoder.d(serialDescriptor);
        if (output.G(serialDescriptor) || horizontal) {
            output.f(serialDescriptor, 0, horizontal);
        }
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(hd.e_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hd.c_2 beginStructure = decoder.d(serialDescriptor);
        boolean horizontal = false;
        int i = 0;
        // After a full read in index order, i becomes 1 and the decoded value is used.
        if (beginStructure.w()) {
            horizontal = beginStructure.s(serialDescriptor, 0);
            i = 1;
        } else {
            boolean reading = true;
            while (reading) {
                int index = beginStructure.j(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    horizontal = beginStructure.s(serialDescriptor, 0);
                    i |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        beginStructure.a(serialDescriptor);
        SearchLayoutConfig config = new SearchLayoutConfig();
        if ((i & 1) == 0) {
            config.isHorizontalLayout = false;
        } else {
            config.isHorizontalLayout = horizontal;
        }
        // Keeps the field store above from being reordered after any later store of the returned
        // reference.
        VarHandle.storeStoreFence();
        return config;
    }

    @Override
    public final KSerializer[] d() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor e() {
        return descriptor;
    }
}
