/*
 * Result of a failed theme decode that carries a readable reason. ThemeParser.parseTheme creates
 * it empty and then sets reason for parse errors, non-object input, a bad schema or a decoding
 * error.
 */
package app.theme5;

/** Failure result carrying the reason. */
public final class InvalidThemeResult implements DecodeResult {
   /**
    * Set after construction; equals and hashCode both call methods on it, so it must be non-null
    * before either is used.
    */
   public String reason;

   public InvalidThemeResult() {
      super();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InvalidThemeResult)) {
            return false;
         }

         InvalidThemeResult otherResult = (InvalidThemeResult)other;
         if (!this.reason.equals(otherResult.reason)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return this.reason.hashCode();
   }

   public String toString() {
      return "Invalid(reason=" + this.reason + ")";
   }
}
