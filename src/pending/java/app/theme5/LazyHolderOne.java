/*
 * Returns the serializer held in SerialTypeOne.cachedSerializer, which Lazy computes on first
 * access.
 */
package app.theme5;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyHolderOne {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerialTypeOne.cachedSerializer).getValue();
    }
}
