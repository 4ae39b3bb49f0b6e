package errors;

import java.util.NoSuchElementException;

import kotlinx.serialization.UnknownFieldException;

/**
 * Throws for the failures the Java and Kotlin classes report through it; none of these returns.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** A state the caller cannot go on from, with its message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed operation, with its message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** A serializer met an element index its class does not have. */
    public static void reportUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    /** The same as reportUnknownField, under the name the decoders use. */
    public static void reportUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** An iterator was asked for an element past its end. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** A value of a type the caller does not handle. */
    public static void unexpectedType() {
        throw new IllegalStateException();
    }
}
