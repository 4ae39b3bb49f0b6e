/*
 * Returns the ArtKind singleton, typed as a Serializer.
 */
package app.layout2;

public final class ConfigSerializers {

  public final serialization.Serializer serializer() {
    return ArtKind.INSTANCE;
  }
}
