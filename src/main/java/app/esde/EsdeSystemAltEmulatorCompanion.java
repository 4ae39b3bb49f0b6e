package app.esde;
import kotlinx.serialization.KSerializer;

public final class EsdeSystemAltEmulatorCompanion {

   /**
    * Every call returns the same shared EsdeSystemAltEmulator serializer.
    */
   public final KSerializer serializer() {
      return EsdeSystemAltEmulatorSerializer.INSTANCE;
   }
}
