package ping;

import app.lang.LazyValue;
import app.serial.ValueSerializer;

/**
 * Returns the lazily created PingValue serializer, building it on first call.
 */
public final class PingValueCompanion {
   public final ValueSerializer serializer() {
      return (ValueSerializer)((LazyValue)PingValue.serializerLazy).getValue();
   }
}
