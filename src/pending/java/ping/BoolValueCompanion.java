package ping;

import app.serial.ValueSerializer;

/**
 * Gives access to the shared serializer instance for BoolValue.
 */
public final class BoolValueCompanion {
   public final ValueSerializer serializer() {
      return BoolValueSerializer.INSTANCE;
   }
}
