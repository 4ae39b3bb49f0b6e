/*
 * Decoder that forwards nearly every read to a StreamDecoder while capping how many element
 * indices a structure yields. readElementIndex counts successful indices against size. The element
 * readers ignore their descriptor and index arguments and take the delegate's next value, so
 * elements must be read in stream order. String reads decode the delegate's bytes field rather
 * than calling a delegate read method. serializersModule, delegate and size must be set before the
 * first read.
 */
package app.serial.codec;

import kotlinx.serialization.modules.SerializersModule;

import descriptor.SerialDescriptor;
import elements.ElementDescriptors;
import encoding.CompositeSerialDecoder;
import encoding.SerialDecoder;
import kotlinx.serialization.KSerializer;
import text.CharsetUtils;

import java.util.Objects;

public final class DelegatingDecoder implements SerialDecoder, CompositeSerialDecoder, ByteReader {
    public SerializersModule serializersModule;
    public StreamDecoder delegate;
    /**
     * Number of element indices already handed out; starts at 0 and is compared against size.
     */
    public int index;
    /**
     * Upper bound on element indices returned before readElementIndex reports -1.
     */
    public int size;

    @Override
    public SerializersModule getContext() {
        return serializersModule;
    }

    @Override
    public boolean isLenient() {
        // Fixed at false; no lenient mode is offered.
        return false;
    }

    @Override
    public int readElementIndex(SerialDescriptor descriptor) {
        // Once the limit is reached, -1 is returned without asking the delegate: with size 2 the
        // third call ends the structure, and with size 0 the first call does.
        if (this.index >= size) return -1;

        final int i = delegate.nextElementIndex(descriptor);
        // Only a real index advances the counter, so a -1 from the delegate leaves index
        // unchanged.
        if (i != -1) this.index++;
        return i;
    }

    @Override
    public boolean readNotNullMark() {
        return delegate.readNotNullMark();
    }

    @Override
    public float readFloatElement(SerialDescriptor descriptor, int index) {
        return delegate.readFloatValue();
    }

    @Override
    public long readLongElement(SerialDescriptor descriptor, int index) {
        return delegate.readLong();
    }

    @Override
    public Object readSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
        return delegate.readSerializableElement(descriptor, index, deserializer, previousValue);
    }

    @Override
    public Object readSerializableValue(KSerializer deserializer) {
        return delegate.readSerializableValue(deserializer);
    }

    @Override
    public boolean readBooleanValue() {
        return delegate.readBooleanValue();
    }

    @Override
    public byte readByteValue() {
        return delegate.readByteValue();
    }

    @Override
    public void skipValue() {
        delegate.skipValue();
    }

    @Override
    public double readDoubleValue() {
        return delegate.readDoubleValue();
    }

    @Override
    public float readFloatValue() {
        return delegate.readFloatValue();
    }

    @Override
    public short readShortValue() {
        return delegate.readShortValue();
    }

    @Override
    public String readStringValue() {
        // Decodes the delegate's bytes as UTF-8; no delegate read method is called for the string.
        return CharsetUtils.decodeUtf8(delegate.bytes);
    }

    @Override
    public double readDoubleElement(SerialDescriptor descriptor, int index) {
        return delegate.readDoubleValue();
    }

    @Override
    public int readIntElement(SerialDescriptor descriptor, int index) {
        return delegate.readInt();
    }

    @Override
    public byte readByte() {
        // Takes one byte straight from the delegate's source, bypassing readByteValue.
        return delegate.source.nextByte();
    }

    @Override
    public int readInt() {
        return delegate.readInt();
    }

    @Override
    public long readLong() {
        return delegate.readLong();
    }

    @Override
    public CompositeSerialDecoder beginStructure(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        // The nested decoder comes from the delegate; only the descriptor is passed, so this
        // instance's index counter is not carried along.
        return delegate.beginStructure(descriptor);
    }

    @Override
    public Object readInlineSerializable(
            SerialDescriptor descriptor,
            int index,
            KSerializer deserializer,
            Object old
    ) {
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(deserializer);

        // The old value is dropped here, unlike readSerializableElement, which passes
        // previousValue through.
        return delegate.readSerializableValue(deserializer);
    }

    @Override
    public SerialDecoder readInlineDecoder(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        return delegate.readInlineDecoder(descriptor);
    }

    @Override
    public char readInlineCharValue() {
        // charNotSupported() never returns
        delegate.charNotSupported();
        throw null;
    }

    @Override
    public char readInlineChar(ElementDescriptors elements, int index) {
        Objects.requireNonNull(elements);

        delegate.charNotSupported();
        throw null;
    }

    @Override
    public short readInlineShort(ElementDescriptors descriptors, int index) {
        Objects.requireNonNull(descriptors);

        return delegate.readShortValue();
    }

    @Override
    public SerialDecoder readInlineElement(ElementDescriptors descriptors, int index) {
        Objects.requireNonNull(descriptors);

        // Looks up the element's own descriptor by index and asks the delegate for an inline
        // decoder for it.
        return delegate.readInlineDecoder(descriptors.getElementDescriptor(index));
    }

    @Override
    public int readCollectionSize(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        return delegate.readCollectionSize(descriptor);
    }

    @Override
    public byte readByteElement(SerialDescriptor descriptor, int index) {
        Objects.requireNonNull(descriptor);

        return delegate.readByteValue();
    }

    @Override
    public boolean readBooleanElement(SerialDescriptor descriptor, int index) {
        Objects.requireNonNull(descriptor);

        return delegate.readBooleanValue();
    }

    @Override
    public int readEnumIndex(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        return delegate.readEnumIndex(descriptor);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        // Only checks the argument; nothing is signalled to the delegate and index is not reset.
        Objects.requireNonNull(descriptor);
    }

    @Override
    public String readStringElement(SerialDescriptor descriptor, int index) {
        Objects.requireNonNull(descriptor);

        return CharsetUtils.decodeUtf8(delegate.bytes);
    }
}
