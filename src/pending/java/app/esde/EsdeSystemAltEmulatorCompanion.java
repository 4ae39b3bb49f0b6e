package app.esde;

public final class EsdeSystemAltEmulatorCompanion {

   /**
    * Every call returns the same shared SystemCacheEntrySerializer.instance.
    */
   public final ed.a_2 serializer() {
      return SystemCacheEntrySerializer.instance;
   }
}
