/*
 * Singleton marker subtype of CoreUtils: every GenericType equals every other, all hash to 0, and
 * each prints as Generic.
 */
package app.setup;

import app.util.CoreUtils;

public final class GenericType extends CoreUtils {
    public static final GenericType INSTANCE = new GenericType();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof GenericType;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Generic";
    }
}
