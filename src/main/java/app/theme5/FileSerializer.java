/*
 * Converts FilePath values to and from a structure named "file" that holds one required string
 * element, "path". The static block creates INSTANCE first and then the descriptor that refers to
 * it. deserialize reads the element either in fixed order or through an index loop, records its
 * arrival in a bitmask, and fails if it never arrived. serialize writes the single path string.
 */
package app.theme5;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

public final class FileSerializer implements GeneratedSerializer {
    public static final FileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FileSerializer fileSerializer = new FileSerializer();
        INSTANCE = fileSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("file", fileSerializer, 1);
        // Passing false makes path required, which is why deserialize fails instead of defaulting
        // when path is absent.
        serialDescriptor.addElement("path", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String path;
        // Bit 1 of t is set once path has been read, and 0 means it is still missing.
        int t = 0;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        if (d.decodeSequentially()) {
            path = d.decodeStringElement(descriptor, 0);
            t = 1;
        } else {
            boolean more = true;
            path = null;
            while (more) {
                // An index of -1 ends the loop. Index 0 is the only known element, so any other
                // index throws UnknownFieldException, and a repeated path overwrites the earlier
                // value.
                int it = d.decodeElementIndex(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        path = d.decodeStringElement(descriptor, 0);
                        t = 1;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                } else {
                    more = false;
                }
            }
        }
        d.endStructure(descriptor);
        if (1 == t) {
            return new FilePath(path);
        }
        // Reached only with t == 0: comparing it with the required mask 1 names path as missing
        // and throws.
        PluginExceptionsKt.throwMissingFieldException(t, 1, descriptor);
        throw null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        FilePath value = (FilePath) o;
        // Dereferences the argument so that a null value fails with NullPointerException before
        // anything is written.
        value.getClass();
        CompositeEncoder w = encoder.beginStructure(descriptor);
        w.encodeStringElement(descriptor, 0, value.getPath());
        w.endStructure(descriptor);
    }
}
