/*
 * kotlinx.serialization serializer for JingleEntry with four string elements: game and file, which
 * are required, and regex and platform, which are nullable and optional. The static descriptor
 * fixes the indices 0 to 3 used by childSerializers, deserialize and serialize. Decoding collects
 * elements into a four-bit mask (1 game, 2 file, 4 regex, 8 platform), throws when game or file is
 * missing, and sets absent optional elements to null. Encoding may drop null optional values.
 */
package app.model;

import kotlinx.serialization.UnknownFieldException;
import java.lang.invoke.VarHandle;
import app.nearby.internal.AppUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class JingleEntrySerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can name it as its owner.
     */
    public static final JingleEntrySerializer INSTANCE = new JingleEntrySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pl = new PluginGeneratedSerialDescriptor("com.example.home.model.JingleEntry", INSTANCE, 4);
        pl.addElement("game", false);
        pl.addElement("file", false);
        // The true flag marks regex and platform as optional; game and file carry false and must
        // appear.
        pl.addElement("regex", true);
        pl.addElement("platform", true);
        descriptor = pl;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // In index order: two plain string serializers, then two wrapped by
        // AppUtils.toNullableType for the elements that deserialize reads as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, AppUtils.toNullableType(stringSerializer), AppUtils.toNullableType(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String game = null;
        String file = null;
        String regex = null;
        String platform = null;
        int seenFields = 0;
        boolean reading = true;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        if (beginStructure.decodeSequentially()) {
            game = beginStructure.decodeStringElement(descriptor2, 0);
            file = beginStructure.decodeStringElement(descriptor2, 1);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            regex = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            platform = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            // Sequential mode reads all four elements, so the mask is 1|2|4|8 = 15.
            seenFields = 15;
        } else {
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 ends the loop; an index above 3 throws UnknownFieldException.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    game = beginStructure.decodeStringElement(descriptor2, 0);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    file = beginStructure.decodeStringElement(descriptor2, 1);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    regex = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, regex);
                    seenFields |= 4;
                } else if (decodeElementIndex == 3) {
                    platform = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, platform);
                    seenFields |= 8;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // Mask 3 demands both game and file. For example, input with only game and regex gives 1|4
        // = 5, and 5 & 3 = 1, so the call throws with the seen and required masks.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, getDescriptor());
            throw null;
        }
        JingleEntry entry = new JingleEntry();
        entry.game = game;
        entry.file = file;
        // An absent optional element stays null; a present one keeps whatever was decoded, which
        // may itself be null.
        if ((seenFields & 4) == 0) {
            entry.regex = null;
        } else {
            entry.regex = regex;
        }
        if ((seenFields & 8) == 0) {
            entry.platform = null;
        } else {
            entry.platform = platform;
        }
        // Prevents the field stores above from being reordered after the stores that later publish
        // entry.
        VarHandle.storeStoreFence();
        return entry;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        JingleEntry value = (JingleEntry) obj;
        // Null check on value before any element is written.
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String game = value.game;
        String platform = value.platform;
        String regex = value.regex;
        beginStructure.encodeStringElement(descriptor2, 0, game);
        beginStructure.encodeStringElement(descriptor2, 1, value.file);
        // regex and platform are written when non-null or when shouldEncodeElementDefault says so; otherwise a
        // null value is left out.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || regex != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, regex);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || platform != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, platform);
        }
        beginStructure.endStructure(descriptor2);
    }
}
