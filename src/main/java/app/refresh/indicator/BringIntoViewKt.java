/*
 * Provides composable wrappers that install a custom bring-into-view spec for their content, and
 * the shared distance formula those specs use. Each wrapper converts its dp inputs to pixels with
 * the current density and reads the spec already in scope to use as a fallback. It then remembers
 * a new spec object built from these and provides it through the bring-into-view composition
 * local, so scroll containers inside content use it. The spec is rebuilt only when one of its
 * inputs changes; otherwise the remembered instance is kept across recompositions.
 */
package app.refresh.indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import components.SpacingTopComposableLambda;

import java.lang.invoke.VarHandle;

import restart.FloatContentRestart;
import scopes.StateContentRestart;
import app.ixtelor.theme.JarnTheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;

public abstract class BringIntoViewKt {

    /**
     * Default spacing for revealScrollTop, 96 dp, used when the caller leaves spacing out.
     */
    public static final float defaultRevealHeight = Dp.constructor_impl(96);

    /**
     * Makes every bring-into-view request inside content keep size dp from both viewport edges,
     * using a FixedOffsetScroll that takes its animation from the outer spec.
     */
    public static final void edgeScroll(float size, final Function2 content, Composer $composer, final int $changed) {
        content.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1973344769);
        int $dirty;
        // Zero in the first two bits means the caller did not say whether size changed, so the
        // composer compares it: 4 marks changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(size) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // The body may be skipped only when neither argument changed: an unchanged size gives 2
        // and an unchanged content gives 16, and 2 | 16 = 18 under the 0x13 mask.
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            $composer2.startDefaults();
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1973344769, $dirty, -1, "com.example.core.ui.focus.JarnEdgeScroll (JarnBringIntoView.kt:104)");
            }
            // The pixel offset follows the current density; for example, 16 dp at density 2 gives
            // 32 px.
            float px = $composer2.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(size);
            ProvidableCompositionLocal selectorLocal = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
            BringIntoViewSpec compositionSelector = (BringIntoViewSpec) $composer2.consume(selectorLocal);
            // Uses plain | rather than || so both changed() calls run on every pass and each keeps
            // its stored value current.
            boolean invalid = $composer2.changed(px) | $composer2.changed(compositionSelector);
            Object value = $composer2.rememberedValue();
            // Creates the spec on the first composition, when nothing is remembered yet, and again
            // whenever the offset or the outer spec changes.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new FixedOffsetScroll(px, compositionSelector, null);
                $composer2.updateRememberedValue(value);
            }
            // Forwards only content's change bits, which sit in the same position as the
            // provider's content argument.
            CompositionLocalKt.CompositionLocalProvider(selectorLocal.provides((FixedOffsetScroll) value), content, $composer2,
                    $dirty & 0x70 | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the restart object
        // stores the same arguments so it can call this method again.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            FloatContentRestart restart = new FloatContentRestart(2);
            restart.value = size;
            restart.content = content;
            restart.changed = $changed;
            // Makes the field writes visible before the restart object is handed to the scope.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Applies the same pattern to a lazy list: LazyItemsScrollOffset reads focusReach's layout and
     * keeps the theme's reveal gap, in pixels, around the visible item under a request.
     */
    public static final void revealLazyItems(final LazyListState focusReach, final Function2 content, Composer $composer, final int $changed) {
        focusReach.getClass();
        content.getClass();
        Composer $composer2 = $composer.startRestartGroup(-118797653);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(focusReach) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-118797653, $dirty, -1, "com.example.core.ui.focus.JarnRevealLazyItems (JarnBringIntoView.kt:164)");
            }
            $composer2.startReplaceGroup(1799575731);
            float px = $composer2.consume(CompositionLocalsKt.getLocalDensity())
                    .toPx_0680j_4($composer2.consume(JarnTheme.LocalDimens).getRevealGap_D9Ej5fM());
            $composer2.endReplaceGroup();
            ProvidableCompositionLocal selectorLocal = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
            BringIntoViewSpec compositionSelector = (BringIntoViewSpec) $composer2.consume(selectorLocal);
            // True only when the check above found that focusReach changed, which forces a new
            // spec bound to the new list state.
            boolean stateChanged = ($dirty & 0xe) == 4;
            boolean invalid = $composer2.changed(px) | stateChanged | $composer2.changed(compositionSelector);
            Object value = $composer2.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                final LazyItemsScrollOffset itemsScrollOffset = new LazyItemsScrollOffset();
                value = itemsScrollOffset;
                itemsScrollOffset.focusReach = focusReach;
                itemsScrollOffset.gap = px;
                itemsScrollOffset.fallback = compositionSelector;
                // Publishes the spec's fields before the object is stored and shared with content.
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(value);
            }
            // Content reads this spec through BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec(), with the outer spec as fallback.
            CompositionLocalKt.CompositionLocalProvider(selectorLocal.provides((LazyItemsScrollOffset) value), content, $composer2,
                    $dirty & 0x70 | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            StateContentRestart restart = new StateContentRestart(15);
            restart.state = focusReach;
            restart.content = content;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Keeps a scroll container at its top while a request still fits within spacing (96 dp by
     * default) with the theme's reveal gap below it; other requests go to the outer spec.
     */
    public static final void revealScrollTop(final ScrollState item, float spacing, final Function2 content, Composer $composer, final int $changed, int $o) {
        item.getClass();
        content.getClass();
        Composer composer2 = $composer.startRestartGroup(-1311280968);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(item) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bit 2 of $o marks spacing as left out by the caller.
        int spacingDefault = $o & 2;
        if (spacingDefault != 0) {
            // Sets both spacing bits; under the 0x93 mask this counts like an unchanged spacing,
            // so a default value never forces the body to run.
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer2.changed(spacing) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, the value when item, spacing and content are all unchanged.
        if (composer2.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (spacingDefault != 0) {
                spacing = BringIntoViewKt.defaultRevealHeight;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311280968, $dirty, -1, "com.example.core.ui.focus.JarnRevealScrollTop (JarnBringIntoView.kt:87)");
            }
            Density density2 = composer2.consume(CompositionLocalsKt.getLocalDensity());
            float px = density2.toPx_0680j_4(spacing);
            composer2.startReplaceGroup(-1715584813);
            float revealGap = density2.toPx_0680j_4(composer2.consume(JarnTheme.LocalDimens).getRevealGap_D9Ej5fM());
            composer2.endReplaceGroup();
            ProvidableCompositionLocal selectorLocal = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
            BringIntoViewSpec compositionSelector = (BringIntoViewSpec) composer2.consume(selectorLocal);
            boolean stateChanged = ($dirty & 0xe) == 4;
            // A change in the pixel spacing, the scroll state, the gap or the outer spec rebuilds
            // the spec.
            boolean invalid = composer2.changed(px) | stateChanged | composer2.changed(revealGap) | composer2.changed(compositionSelector);
            Object value = composer2.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                final RevealTopOffset revealTopOffset = new RevealTopOffset();
                value = revealTopOffset;
                revealTopOffset.item = item;
                revealTopOffset.productOf = px;
                revealTopOffset.artistId = revealGap;
                revealTopOffset.fallback = compositionSelector;
                VarHandle.storeStoreFence();
                composer2.updateRememberedValue(value);
            }
            CompositionLocalKt.CompositionLocalProvider(selectorLocal.provides((RevealTopOffset) value), content, composer2,
                    $dirty >> 3 & 0x70 | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            SpacingTopComposableLambda restart = new SpacingTopComposableLambda(1);
            restart.item = item;
            // Stores the spacing as resolved here together with the original $o, so a restart with
            // the default bit set resolves it again.
            restart.spacing = spacing;
            restart.content = content;
            restart.changed = $changed;
            restart.defaults = $o;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Distance to scroll so that the span starting at [bringOffset] keeps [revealGap] to both container edges.
     * When the span plus gaps doesn't fit, or it lies before the start, it aligns to the start edge.
     */
    public static final float computeScrollOffset(float bringOffset, float currentSize, float parentSize, float revealGap) {
        // The distance that puts the span's start revealGap past the start edge; a negative value
        // scrolls back.
        final float gap = bringOffset - revealGap;
        // The amount by which the span's end plus revealGap overshoots the end edge.
        final float dated = bringOffset + currentSize + revealGap - parentSize;
        // A span too big for both gaps is aligned to the start: bringOffset 10, size 180, parent
        // 200 and gap 16 give 212 ≥ 200, so it returns -6.
        if (2 * revealGap + currentSize >= parentSize) {
            return gap;
        }
        // The span is too close to the start: bringOffset 10, size 40 and gap 16 return -6.
        if (gap < 0.0f) {
            return gap;
        }
        // The span is too close to the end: bringOffset 170, size 40, parent 200 and gap 16 return
        // 26.
        if (dated > 0.0f) {
            return dated;
        }
        // Both gaps are already kept, so no scroll is needed.
        return 0.0f;
    }

}
