/*
 * Returns the single GitHubRepoResultSerializer INSTANCE created in that serializer's static
 * block.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class GitHubRepoResultCompanion {
   public final KSerializer serializer() {
      return GitHubRepoResultSerializer.INSTANCE;
   }
}
