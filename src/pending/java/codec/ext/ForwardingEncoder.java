/*
 * Encoder that writes each structure element as a name followed by its value into a kd.b_2
 * delegate. Most element-level methods first call H with the descriptor's element name, or with
 * the decimal index in o and q, then write the value through this class's primitive writers or
 * straight to the delegate. G always returns true, and a and u do nothing. The serializers module
 * is stored here and returned by b.
 */
package codec.ext;

import androidx.lifecycle.w0_2;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ForwardingEncoder implements hd.f_2, hd.d_2 {
    public kd.b_2 delegate;
    public w0_2 serializersModule;

    @Override
    public void A(SerialDescriptor descriptor, int index, String value) {
        // The name and the value both reach the delegate's H, so a string element becomes two
        // consecutive H calls.
        H(descriptor.getElementName(index));
        this.delegate.H(value);
    }

    @Override
    public void C(int value) {
        this.delegate.C(value);
    }

    @Override
    public void D(SerialDescriptor descriptor, int index, long value) {
        H(descriptor.getElementName(index));
        E(value);
    }

    @Override
    public void E(long value) {
        this.delegate.E(value);
    }

    @Override
    public void F(SerialDescriptor descriptor, int index) {
        this.delegate.F(descriptor, index);
    }

    @Override
    public boolean G(SerialDescriptor descriptor) {
        return true;
    }

    @Override
    public void H(String value) {
        this.delegate.H(value);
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
    public hd.d_2 d(SerialDescriptor descriptor) {
        // d and h return whatever the delegate returns, so nested structures are encoded by the
        // delegate rather than by this wrapper.
        return this.delegate.d(descriptor);
    }

    @Override
    public void e(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        H(descriptor.getElementName(index));
        // The value goes to delegate.B here, whereas r uses delegate.z; both write the element
        // name first.
        this.delegate.B(serializer, value);
    }

    @Override
    public void f(SerialDescriptor descriptor, int index, boolean value) {
        H(descriptor.getElementName(index));
        m(value);
    }

    @Override
    public void g() {
        this.delegate.g();
    }

    @Override
    public hd.f_2 h(SerialDescriptor descriptor) {
        return this.delegate.h(descriptor);
    }

    @Override
    public void i(SerialDescriptor descriptor, int index, short value) {
        // The element name from the descriptor is written before the value.
        H(descriptor.getElementName(index));
        k(value);
    }

    @Override
    public void j(double value) {
        this.delegate.j(value);
    }

    @Override
    public void k(short value) {
        this.delegate.k(value);
    }

    @Override
    public void l(byte value) {
        this.delegate.l(value);
    }

    @Override
    public void m(boolean value) {
        this.delegate.m(value);
    }

    @Override
    public void n(SerialDescriptor descriptor, int index, byte value) {
        H(descriptor.getElementName(index));
        l(value);
    }

    @Override
    public hd.f_2 o(SerialDescriptor descriptor, int index) {
        // The key here is the index as text, for example "3" for element 3, not the element name.
        H(String.valueOf(index));
        return this.delegate.h(descriptor.getElementDescriptor(index));
    }

    @Override
    public void p(float value) {
        this.delegate.p(value);
    }

    @Override
    public void q(SerialDescriptor descriptor, int index, char value) {
        // Like o, this keys the char by its index string instead of the element name.
        H(String.valueOf(index));
        s(value);
    }

    @Override
    public void r(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        H(descriptor.getElementName(index));
        this.delegate.z(serializer, value);
    }

    @Override
    public void s(char value) {
        this.delegate.s(value);
    }

    @Override
    public hd.d_2 t(SerialDescriptor descriptor, int index) {
        // Returns the delegate itself after calling its t, so later writes through the returned
        // object skip this wrapper's name handling.
        kd.b_2 delegate = this.delegate;
        delegate.t(descriptor, index);
        return delegate;
    }

    @Override
    public void u() {
    }

    @Override
    public void v(SerialDescriptor descriptor, int index, float value) {
        H(descriptor.getElementName(index));
        p(value);
    }

    @Override
    public void w(SerialDescriptor descriptor, int index, double value) {
        H(descriptor.getElementName(index));
        j(value);
    }

    @Override
    public void y(int index, int value, SerialDescriptor descriptor) {
        // Parameters arrive as index, value, descriptor, unlike the descriptor-first order of the
        // other element writers.
        H(descriptor.getElementName(index));
        C(value);
    }

    @Override
    public void z(SerializationStrategy serializer, Object value) {
        this.delegate.z(serializer, value);
    }

    @Override
    public void B(SerializationStrategy serializer, Object value) {
        throw null;
    }
}
