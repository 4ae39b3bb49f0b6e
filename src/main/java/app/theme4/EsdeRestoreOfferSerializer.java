/*
 * Converts EsdeRestoreOffer to and from a five-element kotlinx.serialization structure, using one
 * shared INSTANCE and a descriptor built once in the static block. deserialize collects elements
 * either in order or by index, records each element it sees as a bit of index, demands themeId and
 * sourceFolder, and sets absent optional strings to null. serialize writes the two required
 * strings first. It writes each optional string only when it is non-null or the format asks for
 * defaults, so a null leaves no key and decodes back to null.
 */
package app.theme4;

import app.util2.CommonUtils;
import errors.ErrorReporter;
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

public final class EsdeRestoreOfferSerializer implements GeneratedSerializer<EsdeRestoreOffer> {
    public static final EsdeRestoreOfferSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EsdeRestoreOfferSerializer esdeRestoreOfferSerializer = new EsdeRestoreOfferSerializer();
        INSTANCE = esdeRestoreOfferSerializer;
        // Positions 0 to 4 set here are the element indices that deserialize, serialize and
        // childSerializers use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.example.frontend.look.themes.EsdeRestoreOffer", esdeRestoreOfferSerializer, 5);
        // themeId and sourceFolder are added as not optional, so both must appear in the input;
        // variant, colorScheme and aspectRatio may be absent.
        pluginGeneratedSerialDescriptor.addElement("themeId", false);
        pluginGeneratedSerialDescriptor.addElement("sourceFolder", false);
        pluginGeneratedSerialDescriptor.addElement("variant", true);
        pluginGeneratedSerialDescriptor.addElement("colorScheme", true);
        pluginGeneratedSerialDescriptor.addElement("aspectRatio", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final EsdeRestoreOffer deserialize(Decoder input) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = input.beginStructure(serialDesc);
        String themeId = null;
        String sourceFolder = null;
        String variant = null;
        String colorScheme = null;
        String aspectRatio = null;
        int index = 0;
        boolean done = true;
        // A sequential decoder supplies every element in order, so all five are read without
        // asking for indices.
        if (beginStructure.decodeSequentially()) {
            themeId = beginStructure.decodeStringElement(serialDesc, 0);
            sourceFolder = beginStructure.decodeStringElement(serialDesc, 1);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            variant = beginStructure.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
            colorScheme = beginStructure.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
            aspectRatio = beginStructure.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, null);
            // 31 sets bits 0 to 4, marking all five elements present.
            index = 31;
        } else {
            // Reads until decodeElementIndex returns -1. Element n sets bit 1 << n, so themeId
            // sets 1 and aspectRatio sets 16. A repeated key replaces the earlier value.
            while (done) {
                int indexElement = beginStructure.decodeElementIndex(serialDesc);
                switch (indexElement) {
                    case -1:
                        done = false;
                        break;
                    case 0:
                        themeId = beginStructure.decodeStringElement(serialDesc, 0);
                        index |= 1;
                        break;
                    case 1:
                        sourceFolder = beginStructure.decodeStringElement(serialDesc, 1);
                        index |= 2;
                        break;
                    case 2:
                        variant = beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, variant);
                        index |= 4;
                        break;
                    case 3:
                        colorScheme = beginStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, colorScheme);
                        index |= 8;
                        break;
                    case 4:
                        aspectRatio = beginStructure.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, aspectRatio);
                        index |= 16;
                        break;
                    default:
                        // Any index outside 0..4 is reported through ErrorReporter and the method
                        // returns null.
                        ErrorReporter.reportUnknownIndex(indexElement);
                        return null;
                }
            }
        }
        beginStructure.endStructure(serialDesc);
        // 3 covers bits 0 and 1. Input holding only sourceFolder and variant gives index 6, and 6
        // & 3 = 2, so the exception reports themeId as missing.
        if (3 != (index & 3)) {
            PluginExceptionsKt.throwMissingFieldException(index, 3, descriptor);
            throw null;
        }
        // An optional element that was never seen has its bit clear and gets null, the same value
        // serialize leaves out.
        return new EsdeRestoreOffer(themeId, sourceFolder, (index & 4) == 0 ? null : variant, (index & 8) == 0 ? null : colorScheme, (index & 16) == 0 ? null : aspectRatio);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions match element indices: two plain string serializers for the required elements
        // and three passed through CommonUtils.wrapWithCache for the nullable ones.
        return new KSerializer[]{stringSerializer, stringSerializer, CommonUtils.wrapWithCache(stringSerializer), CommonUtils.wrapWithCache(stringSerializer), CommonUtils.wrapWithCache(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder output, EsdeRestoreOffer value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = output.beginStructure(serialDesc);
        String str = value.getThemeId();
        String str2 = value.getAspectRatio();
        String str3 = value.getColorScheme();
        String str4 = value.getVariant();
        // The two required strings are written unconditionally and in index order, before the
        // optional ones.
        beginStructure.encodeStringElement(serialDesc, 0, str);
        beginStructure.encodeStringElement(serialDesc, 1, value.getSourceFolder());
        // An optional string is emitted when it is non-null or when shouldEncodeElementDefault
        // asks for it, so a null is normally omitted.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || str4 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, str4);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, str3);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, str2);
        }
        beginStructure.endStructure(serialDesc);
    }
}
