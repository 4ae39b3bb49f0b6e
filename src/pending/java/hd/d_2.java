package hd;

import id.w0_2;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface d_2 {
    /**
     * Returns true for every descriptor unless overridden.
     */
    default boolean G(SerialDescriptor descriptor) {
        return true;
    }

    void A(SerialDescriptor descriptor, int index, String value);

    void D(SerialDescriptor descriptor, int index, long value);

    void a(SerialDescriptor descriptor);

    void e(SerialDescriptor descriptor, int index, ed.a_2 serializer, Object value);

    void f(SerialDescriptor descriptor, int index, boolean value);

    void i(w0_2 descriptor, int index, short value);

    void n(SerialDescriptor descriptor, int index, byte value);

    f_2 o(w0_2 descriptor, int index);

    void q(w0_2 descriptor, int index, char value);

    void r(SerialDescriptor descriptor, int index, ed.a_2 serializer, Object value);

    void v(SerialDescriptor descriptor, int index, float value);

    void w(SerialDescriptor descriptor, int index, double value);

    /**
     * Argument order differs from the siblings: value comes first and the descriptor last, so
     * calls must not follow the usual pattern.
     */
    void y(int value, int index, SerialDescriptor descriptor);
}
