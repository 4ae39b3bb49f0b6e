package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeGridCompanion {
   /**
    * Returns ThemeViewPatch's own serializer for this companion.
    */
   public final KSerializer serializer() {
      return ThemeViewPatch.Companion.serializer();
   }
}
