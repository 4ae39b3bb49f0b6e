/*
 * Returns the serializer stored in BoundsUtils.dataEntrySerializer instead of building one.
 */
package app.launcher4;
import kotlinx.serialization.KSerializer;

public final class DataEntryCompanion {

    public final KSerializer serializer() {

        return BoundsUtils.dataEntrySerializer;
    }
}
