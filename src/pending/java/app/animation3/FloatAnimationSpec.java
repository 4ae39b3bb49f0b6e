/*
 * Describes a float animation by its value and velocity at a play time and by its total duration
 * in nanoseconds. By default, getFinalValue samples getValueFromNanos at the time getDurationNanos
 * returns, and vectorize hands this spec to a new l4.i_2.
 */
package app.animation3;

public interface FloatAnimationSpec extends CanvasFolderSheets {


	float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    default float getFinalValue(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    @Override
    default VectorizedSpec vectorize(SaverDescriptor converter) {
        return new l4.i_2(this);
    }
}
