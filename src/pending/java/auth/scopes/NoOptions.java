/*
 * Provides a single shared NoOptions that implements d_2 and carries no fields. Equality only asks
 * that the other object be a NoOptions and that the a0_2.i checks on nulls pass. Every instance
 * hashes the same fixed array, so the hash is constant.
 */
package auth.scopes;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.a0_2;

import java.util.Arrays;

public final class NoOptions implements d_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof NoOptions)
                && a0_2.i(null, null)
                && a0_2.i(null, null)
                && a0_2.i(null, null)
                && a0_2.i(null, null)
                && a0_2.i(null, null);
    }

    @Override
    public final int hashCode() {
        // The array's contents are fixed, so this always returns the same value.
        Object[] elements = {false, false, null, false, false, null, null, null, null};
        return Arrays.hashCode(elements);
    }
}
