package app.esde;
import kotlinx.serialization.KSerializer;

public final class EsdeSystemAltEmulatorCompanion {

   /**
    * Every call returns the same shared SystemCacheEntry serializer.
    */
   public final KSerializer serializer() {
      return SystemCacheEntry.Companion.serializer();
   }
}
