/*
 * Encoder that writes through a StreamEncoder and emits a key before each structure element.
 * Element writers take the key from the descriptor's element name, or from the decimal index for
 * inline elements and chars. They then send the value through this class's own value methods,
 * which forward to the delegate. Defaults are always encoded, and ending a structure or composite
 * sends nothing to the delegate.
 */
package app.serial.codec;

import kotlinx.serialization.modules.SerializersModule;

import descriptor.SerialDescriptor;
import elements.ElementDescriptors;
import encoding.CompositeSerialEncoder;
import encoding.SerialEncoder;
import kotlinx.serialization.KSerializer;

import java.util.Objects;

public final class DelegatingEncoder implements SerialEncoder, CompositeSerialEncoder {
    public SerializersModule serializersModule;
    public StreamEncoder delegate;

    @Override
    public SerializersModule getContext() {
        return serializersModule;
    }

    @Override
    public boolean encodeDefaults(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        // Always true, so properties holding their default values are still written.
        return true;
    }

    @Override
    public void encodeKey(String name) {
        Objects.requireNonNull(name);

        delegate.encodeKey(name);
    }

    @Override
    public void encodeNullableSerializableValue(KSerializer serializer, Object value) {
        // always fails
        throw null;
    }

    @Override
    public void encodeSerializableValue(KSerializer serializer, Object value) {
        Objects.requireNonNull(serializer);

        delegate.encodeSerializableValue(serializer, value);
    }

    @Override
    public SerialEncoder encodeInline(SerialDescriptor inlineDescriptor) {
        return delegate.encodeInline(inlineDescriptor);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(serializer);

        // Key first, then value, so the delegate sees the element name immediately before the
        // serialized value.
        encodeKey(descriptor.getElementName(index));
        delegate.encodeSerializableValue(serializer, value);
    }

    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        encodeKey(descriptor.getElementName(index));
        // Nullable values go to the delegate's nullable path, so a null element still gets its key
        // written first.
        delegate.encodeNullableSerializableValue(serializer, value);
    }

    @Override
    public void encodeNullElement(SerialDescriptor descriptor, int index) {
        Objects.requireNonNull(descriptor);

        // Unlike the other element writers, this one writes no key; the delegate receives the
        // descriptor and index instead.
        delegate.encodeNullElement(descriptor, index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encodeKey(descriptor.getElementName(index));
        // Routed through this class's encodeBooleanValue, which forwards to the delegate.
        encodeBooleanValue(value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        Objects.requireNonNull(descriptor);

        encodeKey(descriptor.getElementName(index));
        encodeByteValue(value);
    }

    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        // Arguments arrive as index, value, descriptor, unlike the other element writers; for
        // element 2 named count, the key count is written, then the int.
        Objects.requireNonNull(descriptor);

        encodeKey(descriptor.getElementName(index));
        encodeIntValue(value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        Objects.requireNonNull(descriptor);

        encodeKey(descriptor.getElementName(index));
        encodeLongValue(value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        encodeKey(descriptor.getElementName(index));
        encodeDoubleValue(value);
    }

    /**
     * @see CompositeSerialEncoder#encodeFloatElement(SerialDescriptor, int, float)
     */
    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        encodeKey(descriptor.getElementName(index));
        encodeFloatValue(value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(value);

        encodeKey(descriptor.getElementName(index));
        delegate.encodeKey(value);
    }

    @Override
    public void encodeNullValue() {
        delegate.encodeNullValue();
    }

    @Override
    public void encodeBooleanValue(boolean value) {
        delegate.encodeBooleanValue(value);
    }

    @Override
    public void encodeByteValue(byte value) {
        delegate.encodeByteValue(value);
    }

    @Override
    public void encodeShortValue(short value) {
        delegate.encodeShortValue(value);
    }

    @Override
    public void encodeIntValue(int value) {
        delegate.encodeIntValue(value);
    }

    @Override
    public void encodeLongValue(long value) {
        delegate.encodeLongValue(value);
    }

    @Override
    public void encodeFloatValue(float value) {
        delegate.encodeFloatValue(value);
    }

    @Override
    public void encodeDoubleValue(double value) {
        delegate.encodeDoubleValue(value);
    }

    @Override
    public void encodeCharValue(char value) {
        delegate.encodeCharValue(value);
    }

    @Override
    public CompositeSerialEncoder beginStructure(SerialDescriptor descriptor) {
        Objects.requireNonNull(descriptor);

        return delegate.beginStructure(descriptor);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        // Only checks the argument; nothing is sent to the delegate.
        Objects.requireNonNull(descriptor);
    }

    @Override
    public SerialEncoder encodeInlineElement(ElementDescriptors descriptors, int index) {
        // Inline elements are keyed by decimal index, so element 3 gets the key 3 rather than its
        // name.
        encodeKey(String.valueOf(index));
        return delegate.encodeInline(descriptors.getElementDescriptor(index));
    }

    @Override
    public void encodeInlineChar(ElementDescriptors descriptors, int index, char value) {
        Objects.requireNonNull(descriptors);

        encodeKey(String.valueOf(index));
        encodeCharValue(value);
    }

    @Override
    public void encodeInlineShort(ElementDescriptors descriptors, int index, short value) {
        Objects.requireNonNull(descriptors);

        // This writer uses the element name, unlike encodeInlineElement and encodeInlineChar,
        // which key by index.
        encodeKey(descriptors.getElementName(index));
        encodeShortValue(value);
    }

    @Override
    public CompositeSerialEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
        Objects.requireNonNull(descriptor);

        final StreamEncoder encoder = delegate;
        // The delegate is given the descriptor and size and then returned, so the caller writes
        // the collection's items straight into it.
        encoder.beginCollection(descriptor, collectionSize);
        return encoder;
    }

    /**
     * Does nothing; the delegate receives no end marker for a composite.
     */
    @Override
    public void endComposite() {
    }
}
