/*
 * Converts AppPositionItemConfig to and from a structure of three float elements. x and y are
 * required, and iconSize is optional with a default of 64. serialize always writes x and y, and it
 * skips iconSize when the value is 64 unless the format asks for defaults. deserialize reads the
 * elements either in a fixed sequence or by index, and records each element it reads as a bit. It
 * then rejects input that lacks x or y, and fills a missing iconSize with 64. The static block
 * creates INSTANCE first and then builds the descriptor that every method shares.
 */
package config;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

public final class AppPositionItemConfigSerializer implements GeneratedSerializer<AppPositionItemConfig> {

    public static final AppPositionItemConfigSerializer INSTANCE;

    static {
        AppPositionItemConfigSerializer appPositionItemConfigSerializer = new AppPositionItemConfigSerializer();
        INSTANCE = appPositionItemConfigSerializer;
        // The second argument of addElement marks whether the element may be absent, so iconSize
        // is the only optional element. Indexes follow this order: 0 is x, 1 is y and 2 is
        // iconSize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.AppPositionItemConfig", appPositionItemConfigSerializer, 3);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("iconSize", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, AppPositionItemConfig value) {
        AppPositionItemConfig config = value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        float x = config.x;
        float iconSize = config.iconSize;
        output.encodeFloatElement(serialDescriptor, 0, x);
        output.encodeFloatElement(serialDescriptor, 1, config.y);
        // An iconSize of 64.0 is left out and deserialize restores it. A value of 48.0, or NaN, is
        // written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || Float.compare(iconSize, 64.0F) != 0) {
            output.encodeFloatElement(serialDescriptor, 2, iconSize);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final AppPositionItemConfig deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        float x = 0.0F;
        float y = 0.0F;
        float iconSize = 0.0F;
        int i = 0;
        if (beginStructure.decodeSequentially()) {
            x = beginStructure.decodeFloatElement(serialDescriptor, 0);
            y = beginStructure.decodeFloatElement(serialDescriptor, 1);
            iconSize = beginStructure.decodeFloatElement(serialDescriptor, 2);
            // 7 is binary 111, which marks all three elements as read, so the decoded iconSize is
            // kept and not replaced by the default.
            i = 7;
        } else {
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                iconSize = beginStructure.decodeFloatElement(serialDescriptor, 2);
                                seen |= 1 << 2;
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            y = beginStructure.decodeFloatElement(serialDescriptor, 1);
                            seen |= 1 << 1;
                        }
                    } else {
                        x = beginStructure.decodeFloatElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            i = seen;
        }
        float iconSizeValue = iconSize;
        beginStructure.endStructure(serialDescriptor);
        // x and y are required elements
        int required = i & 3;
        // For example, input with only y and iconSize gives seen = 0b110. Masking with 3 leaves 2,
        // which is not 3, so the missing-field path runs with the seen mask and the required mask.
        if (3 != required) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, descriptor);
            // The throw null ends this branch, so no config is ever built when x or y is missing.
            throw null;
        }
        AppPositionItemConfig config = new AppPositionItemConfig();
        config.x = x;
        config.y = y;
        // Bit value 4 stands for iconSize. When that bit is clear, the field gets 64 and not the
        // 0.0 the local variable started with.
        if ((i & 4) == 0) {
            config.iconSize = 64.0f;
        } else {
            config.iconSize = iconSizeValue;
        }
        return config;
    }

    @Override
    public final KSerializer[] childSerializers() {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // There is one FloatSerializer per element, in the descriptor's order of x, y and
        // iconSize.
        return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
