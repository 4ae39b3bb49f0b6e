/*
 * Hands out the BackedUpPlayStat serializer held by its Companion.
 */
package app.tallara;

import kotlinx.serialization.KSerializer;

public final class BackedUpPlayStatCompanion {
    public final KSerializer serializer() {
        return BackedUpPlayStat.Companion.serializer();
    }
}
