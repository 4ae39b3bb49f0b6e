/*
 * Base for start-index strategies; each subclass decides how resolveStartIndex derives its value.
 */
package app.carousel.layout;

public abstract class CarouselStrategy {
    public final int startIndex;

    public CarouselStrategy(int startIndex) {
        this.startIndex = startIndex;
    }

    public abstract int resolveStartIndex();
}
