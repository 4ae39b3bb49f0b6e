package app.backdrop.tone;

/**
 * Bare pixel buffer. Nothing here ties the length of pixels to width times height.
 */
public final class ColorBuffer {
    public int width;
    public int height;
    public int[] pixels;
}
