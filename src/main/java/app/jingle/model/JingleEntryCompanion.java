/*
 * Returns JingleEntry's own shared serializer.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class JingleEntryCompanion {
   public final KSerializer serializer() {
      return JingleEntry.Companion.serializer();
   }
}
