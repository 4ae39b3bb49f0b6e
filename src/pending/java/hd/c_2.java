package hd;

import androidx.lifecycle.w0_2;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface c_2 {
    /**
     * Yields -1 for every descriptor unless an implementation overrides it.
     */
    default int C(gd.e_2 descriptor) {
        return -1;
    }

    /**
     * True only when this instance is a t4.a_2; other implementations get false unless they
     * override.
     */
    default boolean w() {
        return this instanceof t4.a_2;
    }

    Object A(gd.e_2 descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    int G(gd.e_2 descriptor, int index);

    void a(gd.e_2 descriptor);

    w0_2 b();

    long g(gd.e_2 descriptor, int index);

    int j(gd.e_2 descriptor);

    double k(gd.e_2 descriptor, int index);

    short o(SerialDescriptor descriptor, int index);

    char q(SerialDescriptor descriptor, int index);

    String r(gd.e_2 descriptor, int index);

    boolean s(gd.e_2 descriptor, int index);

    float u(gd.e_2 descriptor, int index);

    e_2 x(SerialDescriptor descriptor, int index);

    Object y(gd.e_2 descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    byte z(gd.e_2 descriptor, int index);
}
