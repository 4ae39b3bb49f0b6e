package ui.frontend;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class SnapOffsetCalculator implements BringIntoViewSpec {
    public float anchor;

    // Scroll distance that brings the item inside the viewport inset by the anchor on both ends;
    // zero when it already fits or when it overflows both ends.
    @Override
    public float calculateScrollDistance(float itemTop, float itemHeight, float viewportHeight) {
        float viewportEnd = viewportHeight - this.anchor;
        float topError = itemTop - this.anchor;
        float bottomError = (itemTop + itemHeight) - viewportEnd;
        if (topError >= 0.0f && bottomError <= 0.0f) {
            return 0.0f;
        }
        // With anchor 10 and viewport 100, an item at 5 with height 20 returns -5, and one at 85
        // with height 20 returns 15.
        return (topError >= 0.0f || bottomError <= 0.0f) ? Math.abs(topError) < Math.abs(bottomError) ? topError : bottomError : 0.0f;
    }
}
