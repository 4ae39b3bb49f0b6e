/*
 * Pairs a path string with a Compose ImageBitmap as a value object, so equality, hashing and the
 * printed form all depend on both fields.
 */
package app.library5;

import androidx.compose.ui.graphics.ImageBitmap;

public final class HeldImage {
    public String path;
    public ImageBitmap bitmap;

    public HeldImage(String path, ImageBitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when o is this same instance, or another HeldImage whose path and bitmap are both
        // equal; a null path or bitmap on this side throws when the fields are compared.
        if (this != o) {
            if (o instanceof HeldImage) {
                HeldImage other = (HeldImage) o;
                if (this.path.equals(other.path)) {
                    if (this.bitmap.equals(other.bitmap)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the path hash plus the bitmap hash, so any two equal HeldImages hash
        // alike.
        return this.bitmap.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeldImage(path=" + this.path + ", bitmap=" + this.bitmap + ")";
    }
}
