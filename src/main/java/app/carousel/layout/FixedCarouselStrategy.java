/*
 * Start-index strategy that always returns the index given to its constructor, unchanged.
 */
package app.carousel.layout;

public final class FixedCarouselStrategy extends CarouselStrategy {
    public FixedCarouselStrategy(int startIndex) {
        super(startIndex);
    }

    @Override
    public int resolveStartIndex() {
        return startIndex;
    }
}
