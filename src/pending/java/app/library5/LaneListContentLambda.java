/*
 * Composable body for a row of lanes inside a box with known constraints. It splits the box width
 * into one open lane and narrower closed lanes and works out how many closed lanes fit. It then
 * remembers a list state scrolled so the current lane and the lanes after it fill the row, and
 * restarts a scroll coroutine when the layout changes. Finally it hands the captured values and
 * the computed widths to LaneListContent2, under an overridden lane selector.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import app.bridge.IndexState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import layout.BoxConstraintsScope;
import layout.BoxConstraintsScopeImpl;
import ui.lazy.LazyListStateFactory;
import lazy.ListScrollState;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import app.obsanix.LeanbackValue;
import app.theme5.Lanes;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;

public final class LaneListContentLambda implements Function3 {
    public Lanes metrics;
    public List lanes;
    public int laneCount;
    public ArrayList items;
    public boolean animated;
    public int selectedIndex;
    public IndexState callback;

    @Override
    public final Object invoke(Object boxconstraintsscope, Object composerObj, Object num) {
        Lanes metrics = this.metrics;
        List lanes = this.lanes;
        int laneCount = this.laneCount;
        ArrayList items = this.items;
        boolean animated = this.animated;
        int selectedIndex = this.selectedIndex;
        IndexState callback = this.callback;
        BoxConstraintsScope scope = (BoxConstraintsScope) boxconstraintsscope;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) num;
        scope.getClass();
        // Unless the caller already said whether the scope changed (bits 1-2 clear), the composer
        // is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped when the flags report nothing to redo; skipToGroupEnd then keeps the
        // previous output.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-820487836, intValue, -1, "com.example.calvivio.library.LaneList.<anonymous> (LibraryLanes.kt:187)");
            }
            BoxConstraintsScopeImpl scopeImpl = (BoxConstraintsScopeImpl) scope;
            float maxWidth = scopeImpl.maxWidth();
            // Open lane width is the open-height fraction, clamped to 0.2..1.0, times the box
            // width; e.g. 0.5 of 1000dp gives 500dp, and 1.5 is clamped to give 1000dp.
            float openWidth = Dp.constructor_impl(RangesKt.coerceIn(metrics.getOpenHeight(), 0.2f, 1.0f) * maxWidth);
            float maxWidth2 = scopeImpl.maxWidth();
            // Closed lane width clamps the fraction to 0.04..0.5 and then floors the result at
            // 32dp; e.g. 0.1 of 1000dp gives 100dp, 0.02 of 1000dp is clamped up to 40dp, and 0.04
            // of 500dp gives 20dp, raised to 32dp.
            float closedWidth = ((Dp) RangesKt.coerceAtLeast(Dp.box_impl(Dp.constructor_impl(RangesKt.coerceIn(metrics.getClosedHeight(), 0.04f, 0.5f) * maxWidth2)), Dp.box_impl(Dp.constructor_impl(32)))).unbox_impl();
            // Width left after one open and one closed lane; with the numbers above, 1000 - 500 -
            // 100 = 400dp.
            float restWidth = Dp.constructor_impl(Dp.constructor_impl(scopeImpl.maxWidth() - openWidth) - closedWidth);
            float spacing = LibraryLanes.spacingSmall;
            // Counts how many closed lanes, each with one spacing, fit after two spacings are
            // reserved; if the spacing were 8dp, (400 - 16) / 108 = 3.55, truncated to 3.
            int visibleCount = (int) (Dp.constructor_impl(restWidth - Dp.constructor_impl(2 * spacing)) / Dp.constructor_impl(spacing + closedWidth));
            // overflow counts visible slots that the lanes after laneCount cannot fill; e.g. 3
            // visible slots with 6 lanes and laneCount 4 leave 1 lane after it, so overflow is 2.
            int overflow = visibleCount - (lanes.size() - 1 - laneCount);
            // The first visible index steps back by a positive overflow so trailing lanes fill the
            // row, then is clamped to 0..laneCount; overflow 2 gives 4 - 1 - 2 = 1, a negative
            // overflow gives laneCount - 1, and laneCount 0 clamps -1 up to 0.
            ListScrollState listState = LazyListStateFactory.remember(RangesKt.coerceIn(laneCount - 1 - (overflow < 0 ? 0 : overflow), 0, Math.max(0, laneCount)), 0, composer, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion jarnMotion = (JarnMotion) composer.consume(JarnTheme.localAnimatorScale);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The reduced-motion flag comes from the theme's motion local and is passed to the
            // scroll coroutine.
            boolean reduced = jarnMotion.getReduced();
            // The scroll block is rebuilt when the list state, the lanes instance, laneCount,
            // visibleCount or the reduced flag changes; changedInstance compares lanes by
            // identity.
            boolean changed = composer.changed(listState) | composer.changedInstance(lanes) | composer.changed(laneCount) | composer.changed(visibleCount) | composer.changed(reduced);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ScrollTargetCoroutine scrollTargetCoroutine = new ScrollTargetCoroutine(listState, lanes, laneCount, visibleCount, reduced, null);
                composer.updateRememberedValue(scrollTargetCoroutine);
                rememberedValue = scrollTargetCoroutine;
            }
            // The effect restarts only when laneCount, the lane count or visibleCount changes; a
            // block rebuilt only because lanes or reduced changed waits until one of these keys
            // changes.
            EffectsKt.LaunchedEffect(Integer.valueOf(laneCount), Integer.valueOf(lanes.size()), Integer.valueOf(visibleCount), (Function2) rememberedValue, composer, 0);
            ProvidableCompositionLocal providableCompositionLocal = LeanbackValue.local;
            // The outer selector is read before the local is overridden, so LaneListContent2
            // receives the surrounding value while everything inside the provider sees
            // laneSelector.
            BringIntoViewSpec selector = (BringIntoViewSpec) composer.consume(providableCompositionLocal);
            ProvidedValue providedValue = providableCompositionLocal.provides(CompositionSelectors.laneSelector);
            LaneListContent2 laneContent = new LaneListContent2();
            laneContent.listState = listState;
            laneContent.lanes = lanes;
            laneContent.selector = selector;
            laneContent.laneCount = laneCount;
            laneContent.items = items;
            laneContent.metrics = metrics;
            laneContent.animated = animated;
            laneContent.selectedIndex = selectedIndex;
            laneContent.callback = callback;
            laneContent.openWidth = openWidth;
            laneContent.closedWidth = closedWidth;
            // Orders the field stores before laneContent is handed to the composer, so any reader
            // that sees the object also sees its fields.
            VarHandle.storeStoreFence();
            // The content lambda is remembered under a fixed key and composed with laneSelector
            // provided.
            CompositionLocalKt.CompositionLocalProvider(providedValue, ComposableLambdaKt.rememberComposableLambda(1940413988, true, laneContent, composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
