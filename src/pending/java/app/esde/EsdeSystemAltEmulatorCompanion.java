package app.esde;
import kotlinx.serialization.KSerializer;

public final class EsdeSystemAltEmulatorCompanion {

   /**
    * Every call returns the same shared SystemCacheEntrySerializer.instance.
    */
   public final KSerializer serializer() {
      return SystemCacheEntrySerializer.instance;
   }
}
