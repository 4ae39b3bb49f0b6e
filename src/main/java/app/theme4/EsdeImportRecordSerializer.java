/*
 * Converts EsdeImportRecord to and from a seven-element kotlinx.serialization structure, using one
 * shared INSTANCE and a descriptor built once in the static block. deserialize reads elements
 * either in order or by index, records each element it sees as a bit in index, rejects input
 * lacking sourceFolder or stamp, and fills absent optional elements with null or 0. serialize
 * always writes sourceFolder and stamp. It leaves out an optional element whose value is null or 0
 * unless the format asks for defaults. childSerializers lists the element serializers in
 * descriptor order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

public final class EsdeImportRecordSerializer implements GeneratedSerializer<EsdeImportRecord> {
    public static final EsdeImportRecordSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EsdeImportRecordSerializer esdeImportRecordSerializer = new EsdeImportRecordSerializer();
        INSTANCE = esdeImportRecordSerializer;
        // The serial name and the seven positions added below fix the layout, and deserialize,
        // serialize and childSerializers all use indices 0 to 6 in this order, so reordering here
        // breaks all three.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.example.frontend.look.themes.EsdeImportRecord", esdeImportRecordSerializer, 7);
        // The boolean marks an element optional: false for sourceFolder and stamp, which
        // deserialize requires, and true for the five it may fill with a default.
        pluginGeneratedSerialDescriptor.addElement("sourceFolder", false);
        pluginGeneratedSerialDescriptor.addElement("variant", true);
        pluginGeneratedSerialDescriptor.addElement("colorScheme", true);
        pluginGeneratedSerialDescriptor.addElement("aspectRatio", true);
        pluginGeneratedSerialDescriptor.addElement("stamp", false);
        pluginGeneratedSerialDescriptor.addElement("importedAtMs", true);
        pluginGeneratedSerialDescriptor.addElement("dismissedStamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final EsdeImportRecord deserialize(Decoder input) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = input.beginStructure(serialDesc);
        int index;
        String destination;
        String variant = null;
        String str;
        String str2;
        EsdeThemeStamp fileStamp;
        long importedAt;
        EsdeThemeStamp dismissedStamp;
        // A decoder that reads sequentially supplies every element in descriptor order, so no
        // element indices are requested.
        if (beginStructure.decodeSequentially()) {
            destination = beginStructure.decodeStringElement(serialDesc, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            variant = beginStructure.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
            str = beginStructure.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
            str2 = beginStructure.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
            KSerializer stampSerializer = EsdeThemeStamp.Companion.serializer();
            fileStamp = (EsdeThemeStamp) beginStructure.decodeSerializableElement(serialDesc, 4, stampSerializer, null);
            importedAt = beginStructure.decodeLongElement(serialDesc, 5);
            dismissedStamp = (EsdeThemeStamp) beginStructure.decodeNullableSerializableElement(serialDesc, 6, stampSerializer, null);
            // 127 has bits 0 through 6 set, marking all seven elements as read so none of the
            // defaults below apply.
            index = 127;
        } else {
            boolean done = true;
            index = 0;
            destination = null;
            fileStamp = null;
            str = null;
            dismissedStamp = null;
            str2 = null;
            importedAt = 0L;
            // Loops until decodeElementIndex returns -1. Each case stores its element and sets bit
            // 1 << n, so element 4 sets 16. A repeated element replaces the earlier value, which
            // is passed in as the previous value.
            while (done) {
                int indexElement = beginStructure.decodeElementIndex(serialDesc);
                switch (indexElement) {
                    case -1:
                        done = false;
                        break;
                    case 0:
                        destination = beginStructure.decodeStringElement(serialDesc, 0);
                        index |= 1;
                        break;
                    case 1:
                        variant = beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, variant);
                        index |= 2;
                        break;
                    case 2:
                        str = beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, str);
                        index |= 4;
                        break;
                    case 3:
                        str2 = beginStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, str2);
                        index |= 8;
                        break;
                    case 4:
                        fileStamp = beginStructure.decodeSerializableElement(serialDesc, 4, EsdeThemeStamp.Companion.serializer(), fileStamp);
                        index |= 16;
                        break;
                    case 5:
                        importedAt = beginStructure.decodeLongElement(serialDesc, 5);
                        index |= 32;
                        break;
                    case 6:
                        dismissedStamp = beginStructure.decodeNullableSerializableElement(serialDesc, 6, EsdeThemeStamp.Companion.serializer(), dismissedStamp);
                        index |= 64;
                        break;
                    default:
                        // An index outside 0..6 is reported through ErrorReporter and the method
                        // returns null.
                        ErrorReporter.reportUnknownIndex(indexElement);
                        return null;
                }
            }
        }
        beginStructure.endStructure(serialDesc);
        // 17 is bit 0 (sourceFolder) plus bit 16 (stamp). With index 41 (bits 0, 3 and 5) the mask
        // gives 1, not 17, so the missing-field exception names stamp.
        if (17 != (index & 17)) {
            PluginExceptionsKt.throwMissingFieldException(index, 17, descriptor);
            throw null;
        }
        // An absent optional string becomes null, the same value serialize leaves out.
        // An absent importedAtMs becomes 0, the value serialize omits.
        EsdeImportRecord esdeImportRecord = new EsdeImportRecord(destination, (index & 2) == 0 ? null : variant, (index & 4) == 0 ? null : str, (index & 8) == 0 ? null : str2, fileStamp, (index & 32) == 0 ? 0L : importedAt, (index & 64) == 0 ? null : dismissedStamp);
        // The store-store fence orders the record's field writes before any later store of the
        // returned reference.
        VarHandle.storeStoreFence();
        return esdeImportRecord;
    }

    @Override
    public final void serialize(Encoder output, EsdeImportRecord value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = output.beginStructure(serialDesc);
        String str = value.getSourceFolder();
        // fileStamp here holds the dismissed stamp for element 6; the required stamp for element 4
        // is fetched where it is written.
        EsdeThemeStamp fileStamp = value.getDismissedStamp();
        long importedAt = value.getImportedAtMs();
        String str2 = value.getAspectRatio();
        String str3 = value.getColorScheme();
        String str4 = value.getVariant();
        beginStructure.encodeStringElement(serialDesc, 0, str);
        // Each optional string is written only when the format asks for defaults or the value is
        // non-null, so a null is normally omitted and decodes back to null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || str4 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, str4);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, str3);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, str2);
        }
        KSerializer themeStampSerializer = EsdeThemeStamp.Companion.serializer();
        beginStructure.encodeSerializableElement(serialDesc, 4, themeStampSerializer, value.getStamp());
        // importedAtMs follows the same rule with 0 as its default, so a record with 0 is written
        // without the key and rebuilt as 0.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || importedAt != 0L) {
            beginStructure.encodeLongElement(serialDesc, 5, importedAt);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || fileStamp != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 6, themeStampSerializer, fileStamp);
        }
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries 1, 2, 3 and 6 pass their base serializer through CommonUtils.wrapWithCache, the
        // same elements serialize writes with the nullable encoder; entries 0, 4 and 5 are used as
        // they are.
        KSerializer nullableSerializer = CommonUtils.wrapWithCache(stringSerializer);
        KSerializer nullableSerializer2 = CommonUtils.wrapWithCache(stringSerializer);
        KSerializer nullableSerializer3 = CommonUtils.wrapWithCache(stringSerializer);
        KSerializer themeStampSerializer = EsdeThemeStamp.Companion.serializer();
        KSerializer nullableStampSerializer = CommonUtils.wrapWithCache(themeStampSerializer);
        // Array position equals element index, so this order must follow the descriptor.
        return new KSerializer[]{stringSerializer, nullableSerializer, nullableSerializer2, nullableSerializer3, themeStampSerializer, LongSerializer.INSTANCE, nullableStampSerializer};
    }
}
