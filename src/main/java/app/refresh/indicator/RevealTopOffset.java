package app.refresh.indicator;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.animation.core.AnimationSpec;

/**
 * Keeps a scroll container at its top while the requested area still fits below [productOf]
 * with [artistId] room to spare; otherwise defers to [fallback].
 */
public final class RevealTopOffset implements  BringIntoViewSpec {

    public ScrollState item;

    public float productOf;

    public float artistId;

    public BringIntoViewSpec fallback;

    @Override
    public final float calculateScrollDistance(float played, final float elapsedMs, final float maxSecondsOffset) {
        final ScrollState item = this.item;
        final float contentOffset = item.getValue() + played;
        // Returns -item.value so the container goes back to its top. For example, item.value 30, played
        // 50, productOf 96, elapsedMs 40, artistId 8 and maxSecondsOffset 200 give 80 ≤ 96 and 128
        // ≤ 200, so the result is -30.
        return (contentOffset <= productOf && contentOffset + elapsedMs + artistId <= maxSecondsOffset) ? -(float) item.getValue() : fallback.calculateScrollDistance(played, elapsedMs, maxSecondsOffset);
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        return this.fallback.getScrollAnimationSpec();
    }

}
