/*
 * Returns the EditorBlock singleton, typed as a Serializer.
 */
package app.layout2;

public final class ColumnsSerializers {

  public final serialization.Serializer serializer() {
    return EditorBlock.INSTANCE;
  }
}
