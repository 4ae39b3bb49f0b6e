/*
 * Stores the arguments of one ComposeItemData.textSettingsRow call and replays it when invoked
 * with a Composer, passing the image path, enabled flag, alpha, scale, animation settings and
 * scale mode through unchanged.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.AnimationStyle;
import app.prefs.BackgroundScaleMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetHandler implements Function2 {
    public String imagePath;
    public boolean enabled;
    public float imageAlpha;
    public float imageScale;
    public AnimationStyle animationStyle;
    public int animationDuration;
    public float animationScale;
    public BackgroundScaleMode scaleMode;
    public int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        String imagePath = this.imagePath;
        boolean enabled = this.enabled;
        float imageAlpha = this.imageAlpha;
        float imageScale = this.imageScale;
        AnimationStyle animationStyle = this.animationStyle;
        int animationDuration = this.animationDuration;
        float animationScale = this.animationScale;
        BackgroundScaleMode scaleMode = this.scaleMode;
        int changed = this.changed;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // changed | 1 forces the lowest flag bit before updateChangedFlags, e.g. a stored 0 is
        // sent as updateChangedFlags(1).
        ComposeItemData.textSettingsRow(imagePath, enabled, imageAlpha, imageScale, animationStyle, animationDuration,
                animationScale, scaleMode, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
