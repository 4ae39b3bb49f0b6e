/*
 * Returns the serializer held in SerialTypeTwo.cachedSerializer, which Lazy computes on first
 * access.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyHolderTwo {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerialTypeTwo.cachedSerializer).getValue();
    }
}
