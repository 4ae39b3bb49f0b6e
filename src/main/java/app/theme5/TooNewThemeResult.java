/*
 * Result for a theme whose schema is above the supported version 2. ThemeParser.parseTheme sets
 * schema after construction. Equality compares schema alone, while the hash and the text also
 * include the fixed supported version.
 */
package app.theme5;

/** The theme speaks a schema this build can't read. */
public final class TooNewThemeResult implements DecodeResult {
   public int schema;

   public TooNewThemeResult() {
      super();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TooNewThemeResult)) {
            return false;
         }

         TooNewThemeResult otherResult = (TooNewThemeResult)other;
         if (this.schema != otherResult.schema) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Example: schema 3 hashes to 3 * 31 + 2 = 95.
      return Integer.hashCode(this.schema) * 31 + Integer.hashCode(2);
   }

   public String toString() {
      return "TooNew(schema=" + this.schema + ", supported=" + 2 + ")";
   }
}
