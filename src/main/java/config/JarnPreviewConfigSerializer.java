/*
 * Converts JarnPreviewConfig to and from three nullable, optional elements: showings as an
 * Integer, lastShownVersion as a String and tried as a Boolean. serialize writes an element only
 * when it is non-null or the format asks for defaults, so a null value is normally left out.
 * deserialize reads the elements either in a fixed sequence or by index, and tracks the elements
 * it has read in the bits of i. It then sets each property through its setter, and uses null for
 * any element it did not read. No element is required, so an empty structure gives an object with
 * all three values null.
 */
package config;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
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
        // Element indexes follow the order in which they are added here: 0 is showings, 1 is
        // lastShownVersion and 2 is tried. serialize, deserialize and childSerializers all depend
        // on this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.JarnPreviewConfig", jarnPreviewConfigSerializer, 3);
        serialDescriptor.addElement("showings", true);
        serialDescriptor.addElement("lastShownVersion", true);
        serialDescriptor.addElement("tried", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The interface is used without a type argument, so this cast throws ClassCastException
        // for any value that is not a JarnPreviewConfig. A null value fails on the first getter
        // call.
        JarnPreviewConfig config = (JarnPreviewConfig) value;
        Boolean tried = config.getTried();
        String lastShownVersion = config.getLastShownVersion();
        Integer showings = config.getShowings();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Each nullable element goes through encodeNullableSerializableElement with the plain
        // serializer. This lets the format write an explicit null when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || showings != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, showings);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || lastShownVersion != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lastShownVersion);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || tried != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, tried);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Integer showings = null;
        int i = 0;
        String lastShownVersion = null;
        Boolean tried = null;
        if (beginStructure.decodeSequentially()) {
            // In the sequential path, null is passed as the earlier value because nothing has been
            // decoded yet.
            showings = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
            lastShownVersion = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            tried = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, null);
            // 7 sets the bits with values 1, 2 and 4, so every decoded value is kept, including
            // null.
            i = 7;
        } else {
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                // In the loop, the value read so far is passed to A, so a repeated index receives
                // the earlier result. An index of -1 ends the loop, and any index other than 0 to
                // 2 throws UnknownFieldException with no object built.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                tried = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, tried);
                                i |= 1 << 2;
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            lastShownVersion = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lastShownVersion);
                            i |= 1 << 1;
                        }
                    } else {
                        showings = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, showings);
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
        // endStructure runs after all reads and before the object is built, so an error at the end
        // of the structure stops construction.
        beginStructure.endStructure(serialDescriptor);
        JarnPreviewConfig config = new JarnPreviewConfig();
        // A clear bit and a decoded null both end up as null, so the result cannot tell a missing
        // element from an explicit null. For example, input with only tried gives i = 4, and
        // showings and lastShownVersion are both null.
        if ((i & 1) == 0) {
            config.setShowings(null);
        } else {
            config.setShowings(showingsValue);
        }
        if ((i & (1 << 1)) == 0) {
            config.setLastShownVersion(null);
        } else {
            config.setLastShownVersion(versionValue);
        }
        if ((i & (1 << 2)) == 0) {
            config.setTried(null);
        } else {
            config.setTried(triedValue);
        }
        return config;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable wraps each child serializer to match the nullable element types.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
