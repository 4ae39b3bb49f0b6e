/*
 * Contract for writing and reading a value and for exposing its descriptor.
 */
package serialization;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Serializer {
   void encode(hd.f_2 encoder, Object value);

   Object decode(hd.e_2 decoder);

   SerialDescriptor getDescriptor();
}
