/*
 * Draws the content of a playback skip button inside a BoxScope. Kind 0 shows the filled
 * SkipPrevious icon with the shade_previous_cd description. Any other kind shows SkipNext with
 * shade_next_cd. Both draw an 18 dp icon tinted with the tint field and emit trace markers only
 * while tracing is active.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import brian.home.R;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.filled.SkipPreviousKt;


public final class SkipButtonContent implements Function3 {
    public final int kind;
    /**
     * A packed Compose color value handed straight to Icon. It is read on every invoke, so setting
     * it before the lambda first runs decides the tint.
     */
    public long tint;

    public SkipButtonContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                scope.getClass();
                // The body runs unless the changed flags have bit 4 set and bit 0 clear. For
                // example, i = 16 gives 16 & 17 = 16, so the composer may skip. i = 17 gives 17,
                // and i = 0 gives 0, so both run. The i & 1 argument carries the force bit.
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-614683382, i, -1, "com.example.home.ui.components.PlayerControlsRow.<anonymous>.<anonymous> (ShadeNowPlayingPage.kt:335)");
                    }
                    // The content description comes from a string resource, so it follows the
                    // device locale. The icon size is fixed at 18 dp regardless of the box size.
                    IconKt.Icon_ww6aTOc(SkipPreviousKt.getSkipPrevious(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.shade_previous_cd, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), this.tint, composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer jumps over this group and keeps the icon emitted
                    // last time, including its previous tint.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so any unexpected kind shows the next-track icon
            // rather than failing.
            default:
                BoxScope scope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = (Integer) obj3;
                scope2.getClass();
                if (composer2.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1039981503, i2, -1, "com.example.home.ui.components.PlayerControlsRow.<anonymous>.<anonymous> (ShadeNowPlayingPage.kt:380)");
                    }
                    IconKt.Icon_ww6aTOc(SkipNextKt.getSkipNext(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.shade_next_cd, composer2, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), this.tint, composer2, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
