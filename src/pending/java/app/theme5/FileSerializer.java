package app.theme5;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for FilePath, with one required string element, path.
 */
public final class FileSerializer implements GeneratedSerializer {
    public static final FileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FileSerializer fileSerializer = new FileSerializer();
        INSTANCE = fileSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("file", fileSerializer, 1);
        serialDescriptor.addElement("path", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] d() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object c(hd.e_2 decoder) {
        String path;
        // Set to 1 once path is read. If path appears twice, only the last value is kept.
        int t = 0;
        hd.c_2 d = decoder.d(descriptor);
        if (d.w()) {
            path = d.r(descriptor, 0);
            t = 1;
        } else {
            boolean more = true;
            path = null;
            while (more) {
                int it = d.j(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        path = d.r(descriptor, 0);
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
        // Input without path leaves t at 0, so no FilePath is built.
        if (1 == t) {
            FilePath result = new FilePath();
            result.path = path;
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
        FilePath value = (FilePath) o;
        value.getClass();
        hd.d_2 w = encoder.d(descriptor);
        // path is written every time, with no null check, unlike the optional fields elsewhere.
        w.A(descriptor, 0, value.path);
        w.a(descriptor);
    }
}
