package ping;

import app.serial.ValueSerializer;

/**
 * Gives access to the shared serializer instance for NullValue.
 */
public final class NullValueCompanion {
   public final ValueSerializer serializer() {
      return NullValueSerializer.INSTANCE;
   }
}
