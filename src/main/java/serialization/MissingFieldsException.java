/*
 * Signals a serialization failure and carries the list of missing fields and the serial name of
 * the type being read.
 */
package serialization;

import java.util.List;

public final class MissingFieldsException extends SerializationException {
   public final List missingFields;
   public final String serialName;

   public MissingFieldsException(String message, MissingFieldsException cause, List missingFields, String serialName) {
      super(message, cause);
      this.missingFields = missingFields;
      this.serialName = serialName;
   }
}
