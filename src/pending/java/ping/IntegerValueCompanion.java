package ping;

import app.serial.ValueSerializer;

/**
 * Gives access to the shared serializer instance for IntegerValue.
 */
public final class IntegerValueCompanion {
   public final ValueSerializer serializer() {
      return IntegerValueSerializer.INSTANCE;
   }
}
