/*
 * Returns the shared BoolValueSerializer instance as the serializer for BoolValue.
 */
package ping;

import kotlinx.serialization.KSerializer;

public final class BoolValueCompanion {
   public final KSerializer serializer() {
      return BoolValueSerializer.INSTANCE;
   }
}
