/*
 * Returns the serializer held in SerialTypeFive.cachedSerializer, which Lazy computes on first
 * access.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyHolderFive {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerialTypeFive.cachedSerializer).getValue();
    }
}
