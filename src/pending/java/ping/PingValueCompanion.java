package ping;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer held in PingValue's lazy field and creates it on the first call.
 */
public final class PingValueCompanion {
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)PingValue.serializerLazy).getValue();
   }
}
