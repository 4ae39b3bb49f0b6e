package app.canvas2;

public final class SerializerProvider {
   /**
    * Returns the static DataSheetData.serializer field instead of building a serializer on each
    * call.
    */
   public final ed.a_2 serializer() {
      return DataSheetData.serializer;
   }
}
