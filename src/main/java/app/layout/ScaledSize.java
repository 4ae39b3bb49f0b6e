/*
 * Immutable holder pairing a float scale with an integer step count.
 */
package app.layout;

public final class ScaledSize {

    public final float scale;
    public final int steps;

    public ScaledSize(float scale, int steps) {
        this.scale = scale;
        this.steps = steps;
    }
}
