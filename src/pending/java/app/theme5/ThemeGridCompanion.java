package app.theme5;

import kotlinx.serialization.KSerializer;

public final class ThemeGridCompanion {
   /**
    * Returns the shared ThemeViewPatchSerializer singleton for this companion.
    */
   public final KSerializer serializer() {
      return ThemeViewPatchSerializer.INSTANCE;
   }
}
