/*
 * Companion accessor that returns GitHubContentEntry's own shared serializer as its
 * KSerializer.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class GitHubContentEntryCompanion {
   public final KSerializer serializer() {
      return GitHubContentEntry.Companion.serializer();
   }
}
