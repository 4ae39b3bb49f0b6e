package app.esde;

/**
 * Summary of an `<alternativeEmulator>` entry we couldn't (or chose not to)
 * import.
 *
 * @property esdeSystem The ES-DE system name the alt emulator was filed under.
 * @property label      The `<label>` value.
 * @property reason      Why it was skipped.
 */
public final class EsdeAltEmulatorSkip {

   public final String esdeSystem;
   public final String label;
   public final SkipReason reason;


   /**
    * equals and hashCode read all three values without checks, so a null argument makes those
    * calls throw.
    */
   public EsdeAltEmulatorSkip(String esdeSystem, String label, SkipReason reason) {
      this.esdeSystem = esdeSystem;
      this.label = label;
      this.reason = reason;
   }

   /**
    * reason is compared with ==, so two skips match only when they hold the same reason instance.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EsdeAltEmulatorSkip) {
            return this.esdeSystem.equals(((EsdeAltEmulatorSkip)other).esdeSystem) &&
               this.label.equals(((EsdeAltEmulatorSkip)other).label) &&
               this.reason == ((EsdeAltEmulatorSkip)other).reason;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines esdeSystem, label and reason, the same fields equals checks, so equal skips hash
      // alike.
      int result = (this.esdeSystem.hashCode() * 31 + this.label.hashCode()) * 31;
      return this.reason.hashCode() + result;
   }

   @Override
   public final String toString() {
      String esdeSystem = this.esdeSystem;
      String label = this.label;
      SkipReason reason = this.reason;
      StringBuilder builder = new StringBuilder("EsdeAltEmulatorSkip(esdeSystem=");
      builder.append(esdeSystem);
      builder.append(", label=");
      builder.append(label);
      builder.append(", reason=");
      builder.append(reason);
      builder.append(")");
      return builder.toString();
   }
}
