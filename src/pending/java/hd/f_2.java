/*
 * Contract for encoding one value: it has primitive writers, d and t open a d_2 for a structure,
 * and its default methods route serializer calls.
 */
package hd;

import androidx.lifecycle.w0_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface f_2 {
    // Nullable descriptors write null themselves; otherwise null is written as a null marker.
    default void B(SerializationStrategy serializer, Object value) {
        if (serializer.e().d()) {
            z(serializer, value);
            return;
        }
        if (value == null) {
            g();
            return;
        }
        // u runs once before each non-null value written through B; its default does nothing.
        u();
        z(serializer, value);
    }

    /**
     * Ignores size by default and opens the same d_2 as d.
     */
    default d_2 t(SerialDescriptor descriptor, int size) {
        return d(descriptor);
    }

    default void u() {}

    default void z(SerializationStrategy serializer, Object value) {
        // Hands this encoder and the value to the serializer's a method.
        serializer.a(this, value);
    }

    void C(int value);

    void E(long value);

    void F(SerialDescriptor descriptor, int index);

    void H(String value);

    w0_2 b();

    d_2 d(SerialDescriptor descriptor);

    void g();

    f_2 h(SerialDescriptor descriptor);

    void j(double value);

    void k(short value);

    void l(byte value);

    void m(boolean value);

    void p(float value);

    void s(char value);
}
