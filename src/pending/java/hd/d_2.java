package hd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface d_2 {
    /**
     * Returns true for every descriptor unless overridden.
     */
    default boolean G(gd.e_2 descriptor) {
        return true;
    }

    void A(gd.e_2 descriptor, int index, String value);

    void D(gd.e_2 descriptor, int index, long value);

    void a(gd.e_2 descriptor);

    void e(gd.e_2 descriptor, int index, SerializationStrategy serializer, Object value);

    void f(gd.e_2 descriptor, int index, boolean value);

    void i(SerialDescriptor descriptor, int index, short value);

    void n(gd.e_2 descriptor, int index, byte value);

    f_2 o(SerialDescriptor descriptor, int index);

    void q(SerialDescriptor descriptor, int index, char value);

    void r(gd.e_2 descriptor, int index, SerializationStrategy serializer, Object value);

    void v(gd.e_2 descriptor, int index, float value);

    void w(gd.e_2 descriptor, int index, double value);

    /**
     * Argument order differs from the siblings: value comes first and the descriptor last, so
     * calls must not follow the usual pattern.
     */
    void y(int value, int index, gd.e_2 descriptor);
}
