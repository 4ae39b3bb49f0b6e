/*
 * Stateless BringIntoViewSpec singleton that always returns a scroll distance of zero, so bringing
 * content into view never scrolls. Its animation spec is the interface default.
 */
package app.library5;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class ZeroSpacing implements BringIntoViewSpec {
    public static final ZeroSpacing INSTANCE = new ZeroSpacing();

    @Override // androidx.compose.foundation.gestures.BringIntoViewSpec
    public final float calculateScrollDistance(float index, float availableWidth, float itemCount) {
        return 0.0f;
    }
}
