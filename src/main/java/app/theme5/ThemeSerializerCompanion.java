/*
 * Delegates to EditorColorRole's companion instead of holding a serializer instance itself.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ThemeSerializerCompanion {
   public final KSerializer serializer() {
      return EditorColorRole.Companion.serializer();
   }
}
