/*
 * Immutable holder for an enabled flag, a CysaLinAnimation and a scale; DEFAULT is disabled, uses
 * scale 1.0 and a CysaLinAnimation built from 1.0f.
 */
package app.cysalin;

public final class EditorBlock {
    public static final EditorBlock DEFAULT = new EditorBlock(false, new CysaLinAnimation(1.0f), 1.0f);

    public final boolean enabled;
    public final CysaLinAnimation interpolator;
    public final float scale;

    public EditorBlock(boolean enabled, CysaLinAnimation interpolator, float scale) {
        this.enabled = enabled;
        this.interpolator = interpolator;
        this.scale = scale;
    }
}
