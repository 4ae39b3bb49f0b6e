/*
 * Returns the serializer held in SerialTypeThree.cachedSerializer, which Lazy computes on its
 * first access.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyHolderThree {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerialTypeThree.cachedSerializer).getValue();
    }
}
