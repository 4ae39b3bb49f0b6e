/*
 * Returns the serializer held in SerialTypeFour.cachedSerializer, which Lazy computes on first
 * access.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyHolderFour {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerialTypeFour.cachedSerializer).getValue();
    }
}
