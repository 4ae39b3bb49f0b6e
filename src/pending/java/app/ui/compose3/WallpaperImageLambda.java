/*
 * A Compose restart lambda that calls PanelComposable.wallpaperImage again with its stored fields
 * when its recompose scope is invalidated. It takes the Composer from the first argument and
 * ignores the second.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.AnimationStyle;
import app.prefs.BackgroundScaleMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WallpaperImageLambda implements Function2 {
    public String contentDescription;
    public float fallbackHeight;
    public float fallbackWidth;
    public BackgroundScaleMode fit;
    public int flags;
    public AnimationStyle painterSource;
    public int panelCount;
    public float rotationDegrees;
    public boolean smallCurrent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the stored flags forces the restarted call to run instead of skipping.
        PanelComposable.wallpaperImage(this.contentDescription, this.smallCurrent, this.fallbackWidth, this.fallbackHeight, this.painterSource, this.panelCount, this.rotationDegrees, this.fit, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
