/*
 * Draws the corner handles and the optional size readout for a canvas rectangle in Jetpack
 * Compose, and computes resized spans. CanvasResizeHandles emits one positioned layout node and,
 * inside it, calls CanvasResizeHandle once for each HitTarget entry and, when asked,
 * CanvasSizeReadout. Each composable compares its parameters with the Composer, skips its body
 * when nothing changed, and registers a restart lambda that holds the same arguments so the
 * runtime can call it again. resizeSpan is plain arithmetic for one axis, used apart from the
 * composables.
 */
package app.canvas;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import components.Panels;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.launcher.model.EntryMatcher;
import nodes.NodeSetters;
import app.options.ComposeSwitchLambda;
import app.systems2.ScreenLambda;
import theme.AppColors;
import theme.ThemeColors;
import app.ui.ComposeLambda8;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CanvasResizeLayout {

	/**
	 * Side length of each square handle; half of it (9 dp) is the offset used to place a handle
	 * across its corner.
	 */
	public static final float handleSize = Dp.constructor_impl(18);
	/**
	 * Passed with the outline colour as the second step applied to a handle's modifier, after the
	 * surface fill.
	 */
	public static final float handleInset = Dp.constructor_impl(3);

	/**
	 * Renders one handle for the given corner target; the scope object it aligns against is a
	 * shared static instance and not a parameter.
	 */
	public static final void CanvasResizeHandle(HitTarget target, Composer composer, int changed) {
		Composer restarted = composer.startRestartGroup(-471660222);
		BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
		int dirty;
		// Bit 0b110 of changed describes the scope slot; when the caller already set it
		// (CanvasResizeHandles passes 6), the equality check is skipped and the caller's bits are
		// kept.
		if ((changed & 6) == 0) {
			dirty = (restarted.changed(boxScope) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			// The target is compared by ordinal, so any two identical enum constants count as
			// unchanged.
			dirty |= restarted.changed(target.ordinal()) ? 32 : 16;
		}
		// The body is skipped only when both slots report "same" (bits 0x12) and the force bit 1
		// is clear.
		if (restarted.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-471660222, dirty, -1,
						"com.example.calvivio.canvas.CanvasResizeHandle (CanvasResize.kt:140)");
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(151045560, 0, -1,
						"com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
			}
			AppColors appColors = (AppColors) restarted.consume(ThemeColors.LocalColors);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			float two = 2;
			float size = handleSize;
			// The handle is pushed half its size outward so it straddles the corner.
			float half = Dp.constructor_impl(size / two);
			Modifier.Companion companion = Modifier.Companion;
			int ordinal = target.ordinal();
			Alignment alignment;
			// Ordinal 0 maps to top-start, 1 to top-end, 2 to bottom-start and 3 to bottom-end;
			// any other value throws NoWhenBranchMatchedException before the restart group is closed.
			if (ordinal != 0) {
				if (ordinal != 1) {
					if (ordinal != 2) {
						if (ordinal != 3) {
							throw new NoWhenBranchMatchedException();
						}
						alignment = Alignment.Companion.getBottomEnd();
					}
					else {
						alignment = Alignment.Companion.getBottomStart();
					}
				}
				else {
					alignment = Alignment.Companion.getTopEnd();
				}
			}
			else {
				alignment = Alignment.Companion.getTopStart();
			}
			// Each axis gets +half or -half depending on the target's negate flags; with the 18 dp
			// handle, a target with negateX set is moved -9 dp in x.
			Modifier modifier = SizeKt.size_3ABfNKs(OffsetKt.offset_VpY3zN4(boxScope.align(companion, alignment),
					target.negateX ? Dp.constructor_impl(-half) : half,
					target.negateY ? Dp.constructor_impl(-half) : half), size);
			long fill = appColors.surface;
			// The same shape object is used for the fill and for the outline step, so both follow
			// one outline.
			RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
			BoxKt.Box(BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU(modifier, fill, shape), handleInset, appColors.outline, shape), restarted, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		// A null scope means nothing in this group read state that can change, so no restart
		// lambda is needed.
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			ComposeSwitchLambda lambda = new ComposeSwitchLambda(13);
			lambda.state = target;
			lambda.flags = changed;
			// The fence makes the lambda's field writes visible before updateScope can hand it to
			// another thread.
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Emits a layout node at (x, y) with the given width and height, filled with all corner
	 * handles and, when showSize is true, a centred size readout.
	 */
	public static final void CanvasResizeHandles(EntryMatcher entryMatcher, float x, float y, float width, float height, boolean showSize, Composer composer, int changed) {
		Composer restarted = composer.startRestartGroup(1380480067);
		int dirty;
		if ((changed & 6) == 0) {
			// Bit 8 in the first slot asks for an identity comparison (changedInstance) instead of
			// equals.
			dirty = (((changed & 8) == 0 ? restarted.changed(entryMatcher) : restarted.changedInstance(entryMatcher)) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= restarted.changed(x) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= restarted.changed(y) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= restarted.changed(width) ? 2048 : 1024;
		}
		if ((changed & 0x6000) == 0) {
			dirty |= restarted.changed(height) ? 16384 : 8192;
		}
		if ((0x30000 & changed) == 0) {
			dirty |= restarted.changed(showSize) ? 131072 : 65536;
		}
		// Each of the six parameters has a 3-bit slot; 0x12492 is the pattern where every slot
		// says "same", and it skips only when the force bit is also clear.
		if (restarted.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1380480067, dirty, -1,
						"com.example.calvivio.canvas.CanvasResizeHandles (CanvasResize.kt:127)");
			}
			// zIndex 2 makes this node draw above siblings that have a lower z-index.
			Modifier modifier = SizeKt.size_VpY3zN4(OffsetKt.offset_VpY3zN4(ZIndexModifierKt.zIndex(Modifier.Companion, 2.0F), x, y), width, height);
			MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			// The composite key hash is stored on the node so saved state can be tied to this
			// position in the tree.
			int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(restarted, 0));
			CompositionLocalMap currentCompositionLocalMap = restarted.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(restarted, modifier);
			ComposeUiNode.Companion companion = ComposeUiNode.Companion;
			Function0 constructor = companion.getConstructor();
			// Node emission needs an applier; without one invalidApplier is called before any node
			// is created.
			if (restarted.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			restarted.startReusableNode();
			// On first composition a new node is built from the constructor; on recomposition the
			// existing node is reused and only its properties are set again.
			if (restarted.getInserting()) {
				restarted.createNode(constructor);
			}
			else {
				restarted.useNode();
			}
			Composer nodeComposer = Updater.constructor_impl(restarted);
			NodeSetters.setPolicyAndLocals(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
			Updater.set_impl(nodeComposer, materialized, NodeSetters.setKeyHash(companion, nodeComposer, hashCode, nodeComposer));
			restarted.startReplaceGroup(479460299);
			// The loop draws one handle for every HitTarget entry, in the order of that list, so
			// adding an entry adds a handle with no change here.
			Iterator<Object> iterator = HitTarget.getEntries().iterator();
			while (iterator.hasNext()) {
				// Passing 6 marks the scope slot as static, so CanvasResizeHandle compares only
				// the target.
				CanvasResizeHandle((HitTarget) iterator.next(), restarted, 6);
			}
			restarted.endReplaceGroup();
			// The two branches open replace groups with different keys, so switching showSize
			// removes or inserts the readout's slots instead of reusing them.
			if (showSize) {
				restarted.startReplaceGroup(479462146);
				Modifier.Companion modifierCompanion = Modifier.Companion;
				Alignment center = Alignment.Companion.getCenter();
				// dirty & 0xe forwards the change bits of entryMatcher, which sits in the first
				// slot of both functions.
				CanvasSizeReadout(entryMatcher, BoxScopeInstance.INSTANCE.align(modifierCompanion, center), restarted, dirty & 0xe);
			}
			else {
				restarted.startReplaceGroup(1978479417);
			}
			restarted.endReplaceGroup();
			// endNode closes the node opened by startReusableNode; every path through the body
			// must reach it.
			restarted.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			RectComposable lambda = new RectComposable();
			lambda.entry = entryMatcher;
			lambda.x = x;
			lambda.y = y;
			lambda.width = width;
			lambda.height = height;
			lambda.showSize = showSize;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Shows a panel in the theme's surface colour whose content is a remembered composable lambda
	 * that holds entryMatcher.
	 */
	public static final void CanvasSizeReadout(EntryMatcher entryMatcher, Modifier modifier, Composer composer, int changed) {
		Composer restarted = composer.startRestartGroup(-759419650);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? restarted.changed(entryMatcher) : restarted.changedInstance(entryMatcher)) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= restarted.changed(modifier) ? 32 : 16;
		}
		if (restarted.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-759419650, dirty, -1,
						"com.example.calvivio.canvas.CanvasSizeReadout (CanvasResize.kt:162)");
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(151045560, 0, -1,
						"com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
			}
			AppColors appColors = (AppColors) restarted.consume(ThemeColors.LocalColors);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			long surface = appColors.surface;
			// The lambda is created on every run of the body, but rememberComposableLambda keeps
			// one composable instance for this key and gives it the newest lambda.
			ComposeLambda8 lambda = new ComposeLambda8(20);
			lambda.entry = entryMatcher;
			VarHandle.storeStoreFence();
			Panels.Panel(modifier, surface, null, ComposableLambdaKt.rememberComposableLambda(-1792392983, true, lambda, restarted, 54),
					restarted, dirty >> 3 & 0xe | 0xc00, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			ScreenLambda lambda = new ScreenLambda(14);
			lambda.entry = entryMatcher;
			lambda.modifier = modifier;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Resizes a span along one axis. When resizing from the start the end stays fixed and the
	 * new start is returned with the new size; otherwise the start stays and only the size changes,
	 * bounded by the limit if one is given.
	 */
	public static final Pair resizeSpan(int start, int size, int delta, boolean fromStart, int minSize, int maxSize, Integer limit) {
		// The end of the span is computed once; the fromStart branch keeps it fixed by returning
		// end - newStart as the size.
		int end = start + size;
		if (fromStart) {
			// For example, start 10, size 20, minSize 4 and maxSize 50 give end 30, lowest max(0,
			// -20) = 0 and upper bound max(0, 30 - 4) = 26, so start + delta is passed with the
			// bounds 0 and 26.
			int lowest = Math.max(0, end - maxSize);
			// Math.max(lowest, ...) keeps the upper bound at or above the lower one even when the
			// span is already shorter than minSize, and a minSize below 1 counts as 1.
			int newStart = RangesKt.coerceIn(start + delta, lowest, Math.max(lowest, end - Math.max(minSize, 1)));
			Integer first = newStart;
			Integer second = end - newStart;
			return new Pair(first, second);
		}
		// With no limit this is maxSize; with limit 40, start 10 and maxSize 50 it is min(50, 30)
		// = 30, and if limit is at or before start it falls back to 1.
		int largest = Math.max(1, Math.min(maxSize, limit != null ? limit.intValue() - start : maxSize));
		Integer first = start;
		// The lower bound is min(max(minSize, 1), largest), so it never passes the upper bound;
		// with minSize 4 and largest 30, size + delta is passed with the bounds 4 and 30.
		Integer second = RangesKt.coerceIn(size + delta, Math.min(Math.max(minSize, 1), largest), largest);
		return new Pair(first, second);
	}

}
