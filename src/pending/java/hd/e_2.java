/*
 * Contract for decoding one value: primitive readers take no arguments, d opens a c_2 for a
 * structure, and B delegates to the given strategy's c method with this decoder.
 */
package hd;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;

public interface e_2 {
    default Object B(DeserializationStrategy deserializer) {
        return deserializer.c(this);
    }

    byte D();

    short E();

    float F();

    double I();

    c_2 d(SerialDescriptor descriptor);

    int e(SerialDescriptor descriptor);

    boolean f();

    char h();

    e_2 i(SerialDescriptor descriptor);

    int m();

    void n();

    String p();

    long t();

    boolean v();
}
