/*
 * Hands out the serializer exposed by ArtKind's companion, adding no logic.
 */
package app.launcher2;

import kotlinx.serialization.KSerializer;

public final class DelegatingSerializer {

  public final KSerializer serializer() {
    return ArtKind.Companion.serializer();
  }
}
