/*
 * Hands out ConfigEntrySerializer's INSTANCE field as the KSerializer for this companion.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class ConfigEntryCompanion {
   public final KSerializer serializer() {
      return ConfigEntrySerializer.INSTANCE;
   }
}
