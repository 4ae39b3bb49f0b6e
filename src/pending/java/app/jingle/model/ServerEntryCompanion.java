/*
 * Hands out ServerEntrySerializer's INSTANCE field as the KSerializer for this companion.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class ServerEntryCompanion {
   public final KSerializer serializer() {
      return ServerEntrySerializer.INSTANCE;
   }
}
