/*
 * Strategy whose b() returns the layout manager's m_3 value when its z0() check holds, and 0
 * otherwise.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetStrategy extends s3.a_2 {
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselOffsetStrategy(CarouselLayoutManager manager) {
        // The superclass always receives 0 as its constructor argument.
        super(0);
        this.carouselLayoutManager = manager;
    }

    @Override // s3.a_2
    public int b() {
        CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        if (carouselLayoutManager.z0()) {
            return carouselLayoutManager.m_3;
        }
        return 0;
    }
}
