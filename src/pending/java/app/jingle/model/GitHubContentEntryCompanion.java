/*
 * Companion accessor that returns the shared GitHubContentEntrySerializer INSTANCE as its
 * KSerializer.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class GitHubContentEntryCompanion {
   public final KSerializer serializer() {
      return GitHubContentEntrySerializer.INSTANCE;
   }
}
