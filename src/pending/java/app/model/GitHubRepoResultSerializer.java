/*
 * kotlinx.serialization serializer for GitHubRepoResult that maps the serial names full_name,
 * description and stargazers_count onto the fields fullName, description and stars. The static
 * descriptor fixes element indices 0 to 2, which childSerializers, deserialize and serialize
 * share. Only full_name is required: decoding records arrived elements in a bit mask, fails
 * without full_name, and defaults description to null and stars to 0. Encoding may omit those
 * defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GitHubRepoResultSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block, which passes it to the descriptor as its owner.
     */
    public static final GitHubRepoResultSerializer INSTANCE = new GitHubRepoResultSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pl = new PluginGeneratedSerialDescriptor("com.example.home.model.GitHubRepoResult", INSTANCE, 3);
        pl.addElement("full_name", false);
        pl.addElement("description", true);
        pl.addElement("stargazers_count", true);
        descriptor = pl;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the element indices; the description slot goes through
        // AppUtils.toNullableType, matching the nullable reads in deserialize.
        return new KSerializer[]{stringSerializer, AppUtils.toNullableType(stringSerializer), IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String description = null;
        String fullName = null;
        int value = 0;
        int seenFields = 0;
        boolean reading = true;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        if (beginStructure.decodeSequentially()) {
            fullName = beginStructure.decodeStringElement(descriptor2, 0);
            // description may be null, so it is read as a nullable element with StringSerializer;
            // the last argument is the previous value, which is null here.
            description = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, null);
            value = beginStructure.decodeIntElement(descriptor2, 2);
            // All three elements are read in order, so the mask is 1|2|4 = 7.
            seenFields = 7;
        } else {
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    fullName = beginStructure.decodeStringElement(descriptor2, 0);
                    seenFields |= 1;
                } else if (decodeElementIndex == 1) {
                    description = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, description);
                    seenFields |= 2;
                } else if (decodeElementIndex == 2) {
                    value = beginStructure.decodeIntElement(descriptor2, 2);
                    seenFields |= 4;
                } else {
                    // Any index other than -1 (end of structure) or 0 to 2 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // Only bit 1 is required. For example, input holding only stargazers_count leaves
        // seenFields = 4, and 4 & 1 = 0, so the missing-field exception is thrown. Input holding
        // only full_name gives 1 and passes, with description null and stars 0.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, getDescriptor());
            throw null;
        }
        GitHubRepoResult result = new GitHubRepoResult();
        result.fullName = fullName;
        if ((seenFields & 2) == 0) {
            result.description = null;
        } else {
            result.description = description;
        }
        if ((seenFields & 4) == 0) {
            result.stars = 0;
        } else {
            result.stars = value;
        }
        // Orders the stores into result before any later store that publishes it.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        GitHubRepoResult value = (GitHubRepoResult) obj;
        // Null check: a null obj fails here before encoding starts.
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String fullName = value.fullName;
        int stars = value.stars;
        String description = value.description;
        beginStructure.encodeStringElement(descriptor2, 0, fullName);
        // description is left out when null and stars when 0, unless shouldEncodeElementDefault says so; decoding
        // restores both defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || description != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, description);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || stars != 0) {
            beginStructure.encodeIntElement(descriptor2, 2, stars);
        }
        beginStructure.endStructure(descriptor2);
    }
}
