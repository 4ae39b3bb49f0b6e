/*
 * Converts LandatroConfig to and from six optional elements: isMuted, volume, regexPriority,
 * isNormalizationEnabled, a nullable Boolean enabled and a nullable list of strings called repos.
 * serialize writes a value only when it differs from its default or the format asks for defaults.
 * The defaults are false, 1.0, false, false, null and null. deserialize reads the elements either
 * in a fixed sequence or by index through a switch. It then calls the six-argument LandatroConfig
 * constructor and uses the default for each element whose bit in i is clear. The list serializer
 * for repos sits in a Lazy at slot 5 of a six-entry array, which is rebuilt in each method that
 * needs it.
 */
package config;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.StringSerializer;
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
        LandatroConfigSerializer landatroConfigSerializer = new LandatroConfigSerializer();
        INSTANCE = landatroConfigSerializer;
        // All six elements are passed true for optional, so an empty structure decodes to an
        // object holding only default values.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.LandatroConfig", landatroConfigSerializer, 6);
        serialDescriptor.addElement("isMuted", true);
        serialDescriptor.addElement("volume", true);
        serialDescriptor.addElement("regexPriority", true);
        serialDescriptor.addElement("isNormalizationEnabled", true);
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("repos", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LandatroConfig self = (LandatroConfig) value;
        // Every property is read before beginStructure, so a null value fails on a getter before
        // anything is written.
        List repos = self.getRepos();
        Boolean enabled = self.getEnabled();
        boolean normalizationEnabled = self.isNormalizationEnabled();
        boolean regexPriority = self.getRegexPriority();
        float volume = self.getVolume();
        boolean muted = self.isMuted();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Only slot 5 holds a serializer. lazyOf wraps a ListSerializer of StringSerializer that
        // already exists, so getValue returns it directly.
        Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        // Values equal to their defaults are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || muted) {
            output.encodeBooleanElement(serialDescriptor, 0, muted);
        }
        // Float.compare against 1.0 means a volume of exactly 1.0 is skipped, while 0.5 or NaN is
        // written. deserialize restores 1.0 when volume is absent.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || Float.compare(volume, 1.0F) != 0) {
            output.encodeFloatElement(serialDescriptor, 1, volume);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || regexPriority) {
            output.encodeBooleanElement(serialDescriptor, 2, regexPriority);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || normalizationEnabled) {
            output.encodeBooleanElement(serialDescriptor, 3, normalizationEnabled);
        }
        // enabled is a nullable Boolean, so its default test checks for null instead of false, and
        // Boolean.FALSE is still written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || enabled != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, enabled);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || repos != null) {
            // Only null counts as the default here, so a non-null empty repos list is still
            // written through the slot 5 list serializer.
            output.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), repos);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        boolean muted = false;
        boolean regexPriority = false;
        boolean normalizationEnabled = false;
        // Bit n of i is set once element n has been read
        int i = 0;
        float volume = 0.0F;
        Boolean enabled = null;
        List repos = null;
        if (beginStructure.decodeSequentially()) {
            muted = beginStructure.decodeBooleanElement(serialDescriptor, 0);
            volume = beginStructure.decodeFloatElement(serialDescriptor, 1);
            regexPriority = beginStructure.decodeBooleanElement(serialDescriptor, 2);
            normalizationEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 3);
            enabled = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, null);
            repos = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), null);
            // 63 is binary 111111, one bit for each of the six elements, so no default replaces a
            // decoded value.
            i = 63;
        } else {
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        muted = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        volume = beginStructure.decodeFloatElement(serialDescriptor, 1);
                        i |= 1 << 1;
                        break;
                    case 2:
                        regexPriority = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                        i |= 1 << 2;
                        break;
                    case 3:
                        normalizationEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                        i |= 1 << 3;
                        break;
                    case 4:
                        // For enabled and repos, the value already held is passed to the decoder
                        // as the earlier value. This matters when the input names the same element
                        // twice.
                        enabled = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, enabled);
                        i |= 1 << 4;
                        break;
                    case 5:
                        repos = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), repos);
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
        beginStructure.endStructure(serialDescriptor);
        // Each argument takes either the decoded value or the default, depending on its bit. For
        // example, input with only volume 0.3 gives i = 2 and builds (false, 0.3, false, false,
        // null, null).
        LandatroConfig landatroConfig = new LandatroConfig((i & 1) == 0 ? false : booleanValue, (i & (1 << 1)) == 0 ? 1.0F : volume, (i & (1 << 2)) == 0 ? false : regexPriority, (i & (1 << 3)) == 0 ? false : normalizationEnabled, (i & (1 << 4)) == 0 ? null : enabledValue, (i & (1 << 5)) == 0 ? null : reposValue);
        // storeStoreFence orders the constructor's field writes before any later store that
        // publishes landatroConfig to another thread.
        VarHandle.storeStoreFence();
        return landatroConfig;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // BooleanSerializer is reused for elements 0, 2 and 3, and a nullable version of it serves
        // element 4. Slot 5 holds the list serializer, also made nullable.
        return new KSerializer[]{booleanSerializer, FloatSerializer.INSTANCE, booleanSerializer, booleanSerializer, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
