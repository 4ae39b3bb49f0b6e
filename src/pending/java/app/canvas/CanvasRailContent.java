/*
 * Both kinds derive changed flags, ask shouldExecute whether the body must run, and otherwise call
 * skipToGroupEnd so the earlier output stays, with optional trace events around the body. The rail
 * splits the available height evenly among lanes, animates an offset toward the selected lane and
 * draws an accent pill of one lane's height, moved by a remembered offset lambda.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.library5.LibraryLanes;
import app.library5.OffsetLambda;
import app.motion.MotionSpecs;
import app.theme.AppTheme;
import app.widgets.AppText;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.Unit;
import androidx.compose.animation.core.AnimateAsStateKt;

// Composable content lambdas. Kind 0 draws the page-peek label; any other kind
// draws the lane rail, whose active segment is animated to the selected lane.
public final class CanvasRailContent implements Function3 {

    /**
     * The rail uses this as the lane count; the page-peek label passes it as the string resource
     * id, with selectedIndex as the one format argument.
     */
    public int rootCount;
    public int selectedIndex;
    public final int kind;

    public CanvasRailContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                // Mask 0x11 keeps the values 1 and 16: flags 16 give 16, so the first argument is
                // false and the body may be skipped, while flags 17 give 17 and force a run.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1550103002, changedFlags, -1,
                                "example.app.canvas.CanvasPagePeek.<anonymous>.<anonymous> (CanvasPageSwipe.kt:267)");
                    }
                    // The label uses caption type in textSecondary, padded by medium spacing
                    // horizontally and small spacing vertically.
                    AppText.Label(StringResources_androidKt.stringResource(rootCount,
                                    new Object[]{Integer.valueOf(selectedIndex)}, composer, 0),
                            AppTheme.typography(composer, 0).caption, AppTheme.colors(composer, 0).textSecondary,
                            PaddingKt.padding_VpY3zN4(Modifier.Companion, AppTheme.spacing(composer, 0).medium,
                                    AppTheme.spacing(composer, 0).small),
                            1, 0, composer, 24576, 32);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) arg0;
                Composer composer = (Composer) arg1;
                int changedFlags = (Integer) arg2;
                // When no earlier flag covers the scope (mask 6 empty), records 4 if the composer
                // saw the scope change and 2 if not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                // Mask 0x13 keeps 1, 2 and 16; only 18, meaning an unchanged scope with bit 16 set
                // and no forced run, lets the body be skipped.
                if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2015886284, changedFlags, -1,
                                "example.app.library.LaneRail.<anonymous> (LibraryLanes.kt:283)");
                    }
                    // Each lane gets an equal share of the available height.
                    float boxHeightDp = Dp.constructor_impl(((BoxWithConstraintsScope) scope).getMaxHeight_D9Ej5fM() / (rootCount >= 1 ? rootCount : 1));
                    // Example: maxHeight 300 dp with rootCount 3 gives 100 dp lanes, and
                    // selectedIndex 2 targets 200 dp; rootCount 0 is treated as 1, so a single
                    // lane spans the full height.
                    State anchorOffset = AnimateAsStateKt.animateDpAsState_AjpBEmI(Dp.constructor_impl(selectedIndex * boxHeightDp),
                            MotionSpecs.forToken(AppTheme.motion(composer, 0).standard), "laneRail", null, composer, 384, 8);
                    Modifier.Companion companion = Modifier.Companion;
                    boolean changed = composer.changed(anchorOffset);
                    Object offset = composer.rememberedValue();
                    // The offset lambda is rebuilt only when the State object differs from the
                    // remembered one or nothing is stored yet; it holds the State itself, so value
                    // changes during the animation reuse the same lambda.
                    if (changed || offset == Composer.Companion.getEmpty()) {
                        OffsetLambda offsetLambda = new OffsetLambda(0);
                        offset = offsetLambda;
                        offsetLambda.alpha = anchorOffset;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(offset);
                    }
                    // offset comes first in the chain, so the sized, accent-filled pill is drawn
                    // at the moved position; its width is LibraryLanes.railWidth.
                    BoxKt.Box(BackgroundKt.background_bw27NRU(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(OffsetKt.offset(companion, (Function1) offset), LibraryLanes.railWidth),
                            boxHeightDp), AppTheme.colors(composer, 0).accent, AppTheme.shapes(composer, 0).pill),
                            composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
