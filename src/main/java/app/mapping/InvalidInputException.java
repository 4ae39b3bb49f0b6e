/*
 * Unchecked IllegalArgumentException subtype that only hands its message to the superclass.
 */
package app.mapping;

public final class InvalidInputException extends IllegalArgumentException {

    public InvalidInputException(String message) {
        super(message);
    }
}
