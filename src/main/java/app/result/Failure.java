/*
 * Failed operation result that carries a message. Equality and hashing depend only on message,
 * which must be non-null because both dereference it.
 */
package app.result;

public final class Failure extends OperationResult {
    public String message;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Failure) && this.message.equals(((Failure) other).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
