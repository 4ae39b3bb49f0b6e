package app.check;

import kotlin.KotlinNothingValueException;

/** Checks shared by code that follows a call which never returns. */
public final class Check {
    private Check() {
    }

    /** Marks a point reached only after a call that never returns; reaching it throws. */
    public static void fail() {
        throw new KotlinNothingValueException();
    }

    /** Fails a check: throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
