/*
 * Decoder that forwards reads to a PositionBlockIterator while capping how many elements a
 * structure yields: j returns -1 once count reaches limit. Several element-level reads ignore
 * their descriptor and index and simply read the next value from the delegate. String reads go
 * through m5_2.g0 on the delegate's input, and fillBuffer2 reads one byte directly from the
 * delegate's source. The serializers module is held in this object rather than taken from the
 * delegate, and a(SerialDescriptor) does nothing.
 */
package codec.ext;

import androidx.lifecycle.w0_2;

import brirevan.helpers.m5_2;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ForwardingDecoder implements hd.e_2, hd.c_2, ByteSource {
    public PositionBlockIterator delegate;
    public int limit;
    public w0_2 serializersModule;
    /**
     * count must start below limit for any element to be read; it rises by one for each element
     * index that j returns.
     */
    public int count;

    @Override
    public Object A(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return this.delegate.A(descriptor, index, deserializer, previousValue);
    }

    @Override
    public Object B(DeserializationStrategy deserializer) {
        return this.delegate.B(deserializer);
    }

    @Override
    public int C(SerialDescriptor descriptor) {
        return this.delegate.C(descriptor);
    }

    @Override
    public byte D() {
        return this.delegate.D();
    }

    @Override
    public short E() {
        return this.delegate.E();
    }

    @Override
    public float F() {
        return this.delegate.F();
    }

    @Override
    public int G(SerialDescriptor descriptor, int index) {
        return this.delegate.m();
    }

    @Override
    public byte fillBuffer2() {
        // This bypasses the delegate's decode methods and reads one byte from its source field.
        return this.delegate.source.readByte();
    }

    @Override
    public double I() {
        return this.delegate.I();
    }

    @Override
    public void a(SerialDescriptor descriptor) {
    }

    @Override
    public w0_2 b() {
        // Returns this object's own serializersModule field, not the delegate's.
        return this.serializersModule;
    }

    @Override
    public hd.c_2 d(SerialDescriptor descriptor) {
        return this.delegate.d(descriptor);
    }

    @Override
    public int e(SerialDescriptor descriptor) {
        return this.delegate.e(descriptor);
    }

    @Override
    public boolean f() {
        return this.delegate.f();
    }

    @Override
    public long g(SerialDescriptor descriptor, int index) {
        return this.delegate.t();
    }

    @Override
    public char h() {
        this.delegate.charNotSupported();
        throw null;
    }

    @Override
    public hd.e_2 i(SerialDescriptor descriptor) {
        return this.delegate.i(descriptor);
    }

    // Reports the end of the structure once limit elements have been read.
    @Override
    public int j(SerialDescriptor descriptor) {
        // Once the cap is reached, the delegate is not asked again, so elements past the limit
        // stay unread; for example, with limit 2, the first two calls return indices and the third
        // returns -1.
        if (this.count >= this.limit) {
            return -1;
        }
        int index = this.delegate.nextElementIndex(descriptor);
        // A -1 from the delegate is passed through without being counted.
        if (index != -1) {
            this.count++;
        }
        return index;
    }

    @Override
    public double k(SerialDescriptor descriptor, int index) {
        return this.delegate.I();
    }

    @Override
    public int m() {
        return this.delegate.m();
    }

    @Override
    public void n() {
        this.delegate.n();
    }

    @Override
    public short o(SerialDescriptor descriptor, int index) {
        return this.delegate.E();
    }

    @Override
    public String p() {
        // Reads a string from the delegate's input field rather than through a delegate method; r
        // does the same.
        return m5_2.g0(this.delegate.input);
    }

    @Override
    public char q(SerialDescriptor descriptor, int index) {
        this.delegate.charNotSupported();
        throw null;
    }

    @Override
    public String r(SerialDescriptor descriptor, int index) {
        return m5_2.g0(this.delegate.input);
    }

    @Override
    public boolean s(SerialDescriptor descriptor, int index) {
        return this.delegate.f();
    }

    @Override
    public long t() {
        return this.delegate.t();
    }

    @Override
    public float u(SerialDescriptor descriptor, int index) {
        return this.delegate.F();
    }

    @Override
    public boolean v() {
        return this.delegate.v();
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public hd.e_2 x(SerialDescriptor descriptor, int index) {
        return this.delegate.i(descriptor.i(index));
    }

    @Override
    public Object y(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        // previousValue is ignored, and the element is decoded fresh with the given deserializer.
        return this.delegate.B(deserializer);
    }

    @Override
    public byte z(SerialDescriptor descriptor, int index) {
        return this.delegate.D();
    }
}
