/*
 * Returns the ArtChooserWidgets singleton, typed as a Serializer.
 */
package app.layout2;

public final class SizeSerializers {

  public final serialization.Serializer serializer() {
    return ArtChooserWidgets.INSTANCE;
  }
}
