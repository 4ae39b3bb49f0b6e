/*
 * Copies each system animator duration-scale change into the AnimationHandler held in the
 * provider's d field.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.input2.m_2;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public m_2 provider;

    @Override
    public final void onChanged(float scale) {
        ((AnimationHandler) provider.d).durationScale = scale;
    }
}
