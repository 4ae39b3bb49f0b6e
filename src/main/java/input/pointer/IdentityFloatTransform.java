/*
 * FloatTransform that returns its input unchanged; for example, 2.5f gives 2.5f.
 */
package input.pointer;

public final class IdentityFloatTransform implements FloatTransform {
    @Override
    public final float transform(float f) {
        return f;
    }
}
