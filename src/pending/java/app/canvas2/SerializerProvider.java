/*
 * Hands out the KSerializer stored in the static DataSheetData.serializer field.
 */
package app.canvas2;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   public final KSerializer serializer() {
      return DataSheetData.serializer;
   }
}
