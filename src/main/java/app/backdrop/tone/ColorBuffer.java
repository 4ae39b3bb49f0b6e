/*
 * Holds a pixel array with its width and height; the constructor keeps the given array reference.
 */
package app.backdrop.tone;

public final class ColorBuffer {
    public int width;
    public int height;
    public int[] pixels;

    public ColorBuffer(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
