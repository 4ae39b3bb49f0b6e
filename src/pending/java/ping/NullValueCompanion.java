package ping;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared NullValueSerializer instance, which is the serializer for the null value
 * kind.
 */
public final class NullValueCompanion {
   public final KSerializer serializer() {
      return NullValueSerializer.INSTANCE;
   }
}
