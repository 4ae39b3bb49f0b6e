/*
 * Immutable width and height pair that is compared by value.
 */
package app.theme4;

public final class ImageSize {
    public final int height;
    public final int width;

    @Override
    public final String toString() {
        return "ImageSize(width=" + width + ", height=" + height + ")";
    }

    @Override
    public final int hashCode() {
        // Hashes width times 31 plus height, so 2x3 gives 65 and 3x2 gives 95.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize imageSize = (ImageSize) obj;
        return this.width == imageSize.width && this.height == imageSize.height;
    }

    /**
     * Arguments are width first, then height, although the fields are declared the other way
     * round.
     */
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
