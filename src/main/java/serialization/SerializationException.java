/*
 * Base serialization failure; because it extends IllegalArgumentException, handlers for that type
 * also catch it.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
   public SerializationException() {
   }

   public SerializationException(String message) {
      super(message);
   }

   public SerializationException(String message, Throwable cause) {
      super(message, cause);
   }
}
