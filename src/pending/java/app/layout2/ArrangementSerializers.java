/*
 * Returns the AppIconImageArgs singleton, typed as a Serializer.
 */
package app.layout2;

public final class ArrangementSerializers {

  public final serialization.Serializer serializer() {
    return AppIconImageArgs.INSTANCE;
  }
}
