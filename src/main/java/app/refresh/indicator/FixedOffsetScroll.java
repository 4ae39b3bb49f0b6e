package app.refresh.indicator;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Bring-into-view spec that keeps a fixed distance to the viewport edges.
 *
 * Uses [scrollOwner] as animation spec when given, else the one of [fallback].
 */
public final class FixedOffsetScroll implements  BringIntoViewSpec {

    public final float primaryOffset;

    public final BringIntoViewSpec fallback;

    public final AnimationSpec scrollOwner;

    public FixedOffsetScroll(final float bringOffset, final BringIntoViewSpec fallback, final FiniteAnimationSpec scrollOwner) {
        // Throws on a null fallback, because getScrollAnimationSpec() may defer to it.
        fallback.getClass();
        this.primaryOffset = bringOffset;
        this.fallback = fallback;
        this.scrollOwner = scrollOwner;
    }

    @Override
    public final float calculateScrollDistance(final float bringOffset, final float currentSize, final float parentSize) {
        // primaryOffset is passed as the gap kept to both edges, not as an offset.
        return BringIntoViewKt.computeScrollOffset(bringOffset, currentSize, parentSize, primaryOffset);
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        AnimationSpec owner = this.scrollOwner;
        // A null scrollOwner means the fallback's animation spec is used.
        return owner == null ? fallback.getScrollAnimationSpec() : owner;
    }

}
