/*
 * Failure variant of a delete result that carries a message. Equality, hash and text form all come
 * from that one field, so two failures with equal messages compare equal.
 */
package app.delete.result;

public final class Failure extends DeleteResult {
    public String message;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof Failure && this.message.equals(((Failure) o).message);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
