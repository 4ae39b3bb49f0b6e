package app.theme5;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for StaticText, with one required string element, text.
 */
public final class StaticTextSerializer implements GeneratedSerializer {
    public static final StaticTextSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StaticTextSerializer staticTextSerializer = new StaticTextSerializer();
        INSTANCE = staticTextSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("static", staticTextSerializer, 1);
        serialDescriptor.addElement("text", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] d() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object c(hd.e_2 decoder) {
        String text;
        // Set to 1 once text is read. If text appears twice, only the last value is kept.
        int t = 0;
        hd.c_2 d = decoder.d(descriptor);
        if (d.w()) {
            text = d.r(descriptor, 0);
            t = 1;
        } else {
            boolean more = true;
            text = null;
            while (more) {
                int it = d.j(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        text = d.r(descriptor, 0);
                        t = 1;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                } else {
                    more = false;
                }
            }
        }
        d.a(descriptor);
        // Input without text leaves t at 0, so no StaticText is built.
        if (1 == t) {
            StaticText result = new StaticText();
            result.text = text;
            return result;
        }
        PluginExceptionsKt.throwMissingFieldException(t, 1, descriptor);
        // If the call above returns, throw null raises NullPointerException, so this branch never
        // yields a value.
        throw null;
    }

    @Override
    public SerialDescriptor e() {
        return descriptor;
    }

    @Override
    public void a(hd.f_2 encoder, Object o) {
        StaticText value = (StaticText) o;
        value.getClass();
        hd.d_2 w = encoder.d(descriptor);
        // text is written every time, with no null check here.
        w.A(descriptor, 0, value.text);
        w.a(descriptor);
    }
}
