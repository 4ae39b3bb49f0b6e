/*
 * Encodes and decodes MsgPackExtension as a three-element structure: type at index 0, extTypeId at
 * index 1 and data at index 2. The descriptor, built once in the static block, fixes those
 * indexes, and serialize, deserialize and childSerializers all rely on the same order. Decoding
 * fills the fields from either a sequential or an indexed read. It then refuses the result unless
 * all three elements were seen, and only after that builds the object.
 */
package msgpack;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;

public final class MsgPackExtensionSerializer implements GeneratedSerializer {
    public static final MsgPackExtensionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new MsgPackExtensionSerializer();
        // The descriptor holds the serial name and an element count of 3. The elements added below
        // get indexes 0, 1 and 2 in call order, and each is marked non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ensarsarajcic.kotlinx.serialization.msgpack.extensions.MsgPackExtension", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("extTypeId", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        byte type;
        byte extTypeId;
        byte[] data;
        int seenMask;
        // In sequential mode the format supplies the elements in declared order, so all three are
        // read directly and every mask bit is set at once.
        if (compositeDecoder.decodeSequentially()) {
            type = compositeDecoder.decodeByteElement(serialDescriptor, 0);
            extTypeId = compositeDecoder.decodeByteElement(serialDescriptor, 1);
            data = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, null);
            // Mask bits are 1 for type, 2 for extTypeId and 4 for data, so 7 means all three were
            // read.
            seenMask = 7;
        } else {
            int reading = 1;
            type = 0;
            extTypeId = 0;
            seenMask = 0;
            data = null;
            // Indexed mode reads elements in whatever order the format yields them, until
            // decodeElementIndex returns -1 to end the structure.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        type = compositeDecoder.decodeByteElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        extTypeId = compositeDecoder.decodeByteElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        // The data read so far is passed as the previous value, so a repeated data
                        // element is handed the earlier array.
                        data = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, data);
                        seenMask |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 is an unknown field and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = 0;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: if only type and data arrived, the mask is 1|4 = 5, and 5 & 7 is not 7, so the
        // helper reports extTypeId as missing.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, descriptor);
            // throwMissingFieldException always throws; this throw only ends the path for the
            // compiler.
            throw null;
        }
        MsgPackExtension msgPackExtension = new MsgPackExtension();
        msgPackExtension.type = type;
        msgPackExtension.extTypeId = extTypeId;
        msgPackExtension.data = data;
        // The fence keeps the field writes from being reordered after the new object is returned.
        VarHandle.storeStoreFence();
        return msgPackExtension;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element indexes 0, 1 and 2.
        return new KSerializer[]{ByteSerializer.INSTANCE, ByteSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MsgPackExtension msgPackExtension = (MsgPackExtension) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order, which is the order sequential decoding reads them
        // back.
        compositeEncoder.encodeByteElement(serialDescriptor, 0, msgPackExtension.type);
        compositeEncoder.encodeByteElement(serialDescriptor, 1, msgPackExtension.extTypeId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, msgPackExtension.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
