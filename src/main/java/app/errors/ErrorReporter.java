package app.errors;

import kotlinx.serialization.UnknownFieldException;

/** Failures the hand-written serializers report while decoding. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** An element index the descriptor does not have: always throws. */
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
