/*
 * Contract for reading a structured value element by element: most methods take a SerialDescriptor
 * and an element index and return that element as one type, while A and y also take a
 * DeserializationStrategy and a previous value for nested elements.
 */
package hd;

import androidx.lifecycle.w0_2;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface c_2 {
    /**
     * Returns -1 for every descriptor unless overridden.
     */
    default int C(SerialDescriptor descriptor) {
        return -1;
    }

    /**
     * True only when this object is a t4.a_2.
     */
    default boolean w() {
        return this instanceof t4.a_2;
    }

    Object A(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    int G(SerialDescriptor descriptor, int index);

    void a(SerialDescriptor descriptor);

    w0_2 b();

    long g(SerialDescriptor descriptor, int index);

    int j(SerialDescriptor descriptor);

    double k(SerialDescriptor descriptor, int index);

    short o(SerialDescriptor descriptor, int index);

    char q(SerialDescriptor descriptor, int index);

    String r(SerialDescriptor descriptor, int index);

    boolean s(SerialDescriptor descriptor, int index);

    float u(SerialDescriptor descriptor, int index);

    e_2 x(SerialDescriptor descriptor, int index);

    Object y(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    byte z(SerialDescriptor descriptor, int index);
}
