/*
 * Returns the single shared GameMediaSerializer.INSTANCE instead of building a new serializer.
 */
package app.theme5;

import kotlinx.serialization.KSerializer;

public final class GameMediaCompanion {
   public final KSerializer serializer() {
      return GameMediaSerializer.INSTANCE;
   }
}
