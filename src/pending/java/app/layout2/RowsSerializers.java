/*
 * Returns the ArtType singleton, typed as a Serializer.
 */
package app.layout2;

public final class RowsSerializers {

  public final serialization.Serializer serializer() {
    return ArtType.INSTANCE;
  }
}
