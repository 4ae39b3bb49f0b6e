/*
 * Returns the shared JingleEntrySerializer INSTANCE built in its static initializer.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class JingleEntryCompanion {
   public final KSerializer serializer() {
      return JingleEntrySerializer.INSTANCE;
   }
}
