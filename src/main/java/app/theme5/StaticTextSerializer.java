/*
 * Converts StaticText to and from a structure named "static" with one required string element,
 * "text". Both decoding paths, sequential and index-driven, track the element in a one-bit mask
 * and fail when it never arrives. serialize always writes the text.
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

public final class StaticTextSerializer implements GeneratedSerializer {
    public static final StaticTextSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StaticTextSerializer staticTextSerializer = new StaticTextSerializer();
        INSTANCE = staticTextSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("static", staticTextSerializer, 1);
        // false makes text required, so missing text is an error rather than a default.
        serialDescriptor.addElement("text", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String text;
        // t becomes 1 once text has been read, and it stays 0 when the input lacks it.
        int t = 0;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        // In sequential mode the decoder supplies elements in index order, so text is read without
        // the loop.
        if (d.decodeSequentially()) {
            text = d.decodeStringElement(descriptor, 0);
            t = 1;
        } else {
            boolean more = true;
            text = null;
            while (more) {
                // -1 closes the loop. Only index 0 exists, so any other index throws
                // UnknownFieldException, and a repeated text keeps the last value.
                int it = d.decodeElementIndex(descriptor);
                if (it != -1) {
                    if (it == 0) {
                        text = d.decodeStringElement(descriptor, 0);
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
            return new StaticText(text);
        }
        // Here t is 0, so comparing it against the required mask 1 reports text as missing and
        // throws.
        PluginExceptionsKt.throwMissingFieldException(t, 1, descriptor);
        throw null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        StaticText value = (StaticText) o;
        // A null argument fails here with NullPointerException before the structure is opened.
        value.getClass();
        CompositeEncoder w = encoder.beginStructure(descriptor);
        w.encodeStringElement(descriptor, 0, value.getText());
        w.endStructure(descriptor);
    }
}
