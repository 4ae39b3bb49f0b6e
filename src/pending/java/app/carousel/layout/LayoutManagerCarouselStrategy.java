/*
 * Start-index strategy that asks its CarouselLayoutManager at call time and ignores the 0 passed
 * to the base constructor.
 */
package app.carousel.layout;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutManagerCarouselStrategy extends CarouselStrategy {
    public final CarouselLayoutManager layoutManager;

    public LayoutManagerCarouselStrategy(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public int resolveStartIndex() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // When z0() returns true the manager's m_3 value is returned; otherwise the start is 0.
        if (layoutManager.z0()) {
            return layoutManager.m_3;
        }
        return 0;
    }
}
