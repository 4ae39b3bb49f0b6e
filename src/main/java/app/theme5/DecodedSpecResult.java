package app.theme5;

/** The theme decoded: its spec. */
public final class DecodedSpecResult implements DecodeResult {
   /**
    * Must be set before equals or hashCode, which call methods on it and throw when it is null.
    */
   public JarnThemeSpec spec;

   public DecodedSpecResult() {
      super();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DecodedSpecResult)) {
            return false;
         }

         DecodedSpecResult otherResult = (DecodedSpecResult)other;
         if (!this.spec.equals(otherResult.spec)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return this.spec.hashCode();
   }

   public String toString() {
      return "Decoded(spec=" + this.spec + ")";
   }
}
