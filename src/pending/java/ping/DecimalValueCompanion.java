package ping;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared DecimalValueSerializer instance as the serializer for DecimalValue.
 */
public final class DecimalValueCompanion {
   public final KSerializer serializer() {
      return DecimalValueSerializer.INSTANCE;
   }
}
