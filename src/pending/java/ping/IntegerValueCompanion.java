package ping;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared IntegerValueSerializer instance as the serializer for IntegerValue.
 */
public final class IntegerValueCompanion {
   public final KSerializer serializer() {
      return IntegerValueSerializer.INSTANCE;
   }
}
