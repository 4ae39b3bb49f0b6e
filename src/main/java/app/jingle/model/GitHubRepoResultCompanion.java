/*
 * Returns GitHubRepoResult's own single shared serializer.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;

public final class GitHubRepoResultCompanion {
   public final KSerializer serializer() {
      return GitHubRepoResult.Companion.serializer();
   }
}
