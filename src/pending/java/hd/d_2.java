/*
 * Contract for writing a structured value element by element: element writers take a
 * SerialDescriptor, an element index and one typed value, e and r take a SerializationStrategy for
 * nested values, and y takes its int value first and the descriptor last.
 */
package hd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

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

    void e(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void f(SerialDescriptor descriptor, int index, boolean value);

    void i(SerialDescriptor descriptor, int index, short value);

    void n(SerialDescriptor descriptor, int index, byte value);

    f_2 o(SerialDescriptor descriptor, int index);

    void q(SerialDescriptor descriptor, int index, char value);

    void r(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void v(SerialDescriptor descriptor, int index, float value);

    void w(SerialDescriptor descriptor, int index, double value);

    void y(int value, int index, SerialDescriptor descriptor);
}
