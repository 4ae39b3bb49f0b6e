package ping;

import app.serial.ValueSerializer;

/**
 * Gives access to the shared serializer instance for DecimalValue.
 */
public final class DecimalValueCompanion {
   public final ValueSerializer serializer() {
      return DecimalValueSerializer.INSTANCE;
   }
}
