/*
 * Drag-layer composables. CanvasDragGhost draws through a remembered draw lambda built from the
 * theme accent colour and tile shape. CanvasDragSettle reads the dragged id from the gesture state
 * and acts only for items other than the dragged one. It either runs a side effect when motion is
 * reduced or no offset is known, or starts a coroutine keyed on the dragged id and the offset. On
 * every exit, each composable closes its restart group and registers a restart lambda carrying its
 * arguments and original flags.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import app.filecache.MultiStateCoroutine;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.launcher.JarnHelpers;
import app.settings2.ActionDispatcher;
import app.ui2.CacheDrawLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.frontend.ScreenSwitchLambda;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Holds no instance state; the three spacing values are set once in the static block.
 */
public abstract class CanvasDragLayer {
	public static final float spacingSmall;
	public static final float spacingMedium;
	public static final float spacingLarge;

	public static final void CanvasDragGhost(Composer composer, int changed) {
		Shape it;
		long longValue;
		Composer startRestartGroup = composer.startRestartGroup(2087994256);
		// With no parameters, only the force bit matters, so the body is skipped only when changed
		// is 0.
		if (startRestartGroup.shouldExecute(changed != 0, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2087994256, changed, -1, "jr.brian.calvivio.canvas.CanvasDragGhost (CanvasDragLayer.kt:86)");
			}
			longValue = JarnHelpers.getColors(startRestartGroup, 0).accent;
			it = JarnHelpers.getTileShape(startRestartGroup, 0);
			Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
			// The remembered draw lambda is rebuilt only when the shape or the accent colour
			// changes, so recomposition with the same theme reuses it.
			boolean invalidInstance = startRestartGroup.changed(it) | startRestartGroup.changed(longValue);
			Object remembered = startRestartGroup.rememberedValue();
			if (invalidInstance || remembered == Composer.Companion.getEmpty()) {
				CacheDrawLambda cacheDrawLambda = new CacheDrawLambda(2);
				cacheDrawLambda.source = it;
				cacheDrawLambda.arg = longValue;
				VarHandle.storeStoreFence();
				startRestartGroup.updateRememberedValue(cacheDrawLambda);
				remembered = cacheDrawLambda;
			}
			BoxKt.Box(DrawModifierKt.drawWithCache(modifier, (Function1) remembered), startRestartGroup, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		// endRestartGroup returns null when nothing read in the group can invalidate it, and then
		// no restart lambda is registered.
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			ScreenSwitchLambda it2 = new ScreenSwitchLambda(14);
			it2.changedFlags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(it2);
		}
	}

	public static final void CanvasDragSettle(GestureState gestureState, String str, IntOffset intOffset, Composer composer, int i) {
		gestureState.getClass();
		Composer startRestartGroup = composer.startRestartGroup(-2009211903);
		int dirty = i;
		// The slots for gestureState, str and intOffset sit at bits 1-3, 4-6 and 7-9. A slot the
		// caller supplied is kept, and an empty one is filled with 4 for changed or 2 for
		// unchanged.
		if ((i & 6) == 0) {
			dirty |= startRestartGroup.changed(gestureState) ? 4 : 2;
		}
		if ((i & 48) == 0) {
			dirty |= startRestartGroup.changed(str) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			dirty |= startRestartGroup.changed(intOffset) ? 256 : 128;
		}
		// Mask 147 covers bit 0 and each slot's unchanged bit, so the body is skipped only when
		// all three arguments report unchanged and the call is not forced.
		if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-2009211903, dirty, -1, "jr.brian.calvivio.canvas.CanvasDragSettle (CanvasDragLayer.kt:68)");
			}
			String value = (String) gestureState.draggedId.getValue();
			// Nothing is being dragged, so no effect is registered. The group is still closed and
			// a restart lambda registered before returning, because an early return must leave the
			// composer's groups balanced.
			if (value == null) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
				if (endRestartGroup != null) {
					CanvasItemContent restart = new CanvasItemContent(0);
					restart.item = gestureState;
					restart.label = str;
					restart.offset = intOffset;
					restart.changedFlags = i;
					VarHandle.storeStoreFence();
					endRestartGroup.updateScope(restart);
				}
				return;
			} else if (value.equals(str)) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
				if (endRestartGroup2 != null) {
					CanvasItemContent restart = new CanvasItemContent(1);
					restart.item = gestureState;
					restart.label = str;
					restart.offset = intOffset;
					restart.changedFlags = i;
					VarHandle.storeStoreFence();
					endRestartGroup2.updateScope(restart);
				}
				return;
			} else {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-102479118, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
				}
				JarnMotion jarnMotion = (JarnMotion) startRestartGroup.consume(JarnTheme.LocalAnimatorScale);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				// With reduced motion or a null offset there is nothing to animate, so the
				// remembered action carrying gestureState runs as a SideEffect after the
				// composition is applied.
				if (jarnMotion.getReduced() || intOffset == null) {
					startRestartGroup.startReplaceGroup(-1767333180);
					// True only when gestureState's slot reports changed, so the action is rebuilt
					// only for a new gesture state or on first composition.
					boolean z = (dirty & 14) == 4;
					Object remembered = startRestartGroup.rememberedValue();
					if (z || remembered == Composer.Companion.getEmpty()) {
						ActionDispatcher actionDispatcher = new ActionDispatcher(22);
						actionDispatcher.payload = gestureState;
						VarHandle.storeStoreFence();
						startRestartGroup.updateRememberedValue(actionDispatcher);
						remembered = actionDispatcher;
					}
					EffectsKt.SideEffect((Function0) remembered, startRestartGroup, 0);
					startRestartGroup.endReplaceGroup();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					ScopeUpdateScope endRestartGroup3 = startRestartGroup.endRestartGroup();
					if (endRestartGroup3 != null) {
						CanvasItemContent restart = new CanvasItemContent(2);
						restart.item = gestureState;
						restart.label = str;
						restart.offset = intOffset;
						restart.changedFlags = i;
						VarHandle.storeStoreFence();
						endRestartGroup3.updateScope(restart);
					}
					return;
				}
				startRestartGroup.startReplaceGroup(-1767274559);
				startRestartGroup.endReplaceGroup();
				// The coroutine block is rebuilt when gestureState, the motion settings or the
				// offset changes; an offset slot equal to 256 means changed.
				boolean changedInstance = (dirty & 14) == 4 | startRestartGroup.changed(jarnMotion) | (dirty & 896) == 256;
				Object remembered2 = startRestartGroup.rememberedValue();
				if (changedInstance || remembered2 == Composer.Companion.getEmpty()) {
					MultiStateCoroutine multiStateCoroutine = new MultiStateCoroutine(gestureState, jarnMotion, intOffset, null, 2);
					startRestartGroup.updateRememberedValue(multiStateCoroutine);
					remembered2 = multiStateCoroutine;
				}
				// The effect restarts whenever the dragged id or the offset changes. (dirty >> 3)
				// & 112 moves intOffset's slot into the position of the effect's second key.
				EffectsKt.LaunchedEffect(value, intOffset, (Function2) remembered2, startRestartGroup, (dirty >> 3) & 112);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		// The normal exit, after running or skipping the body, registers restart kind 3.
		ScopeUpdateScope endRestartGroup4 = startRestartGroup.endRestartGroup();
		if (endRestartGroup4 != null) {
			CanvasItemContent it2 = new CanvasItemContent(3);
			it2.item = gestureState;
			it2.label = str;
			it2.offset = intOffset;
			it2.changedFlags = i;
			VarHandle.storeStoreFence();
			endRestartGroup4.updateScope(it2);
		}
	}

	static {
		// The spacings of 2, 6 and 10 dp are computed once, when the class loads.
		float f = (float) 2;
		spacingSmall = Dp.constructor_impl(f);
		float f2 = (float) 6;
		spacingMedium = Dp.constructor_impl(f2);
		float f3 = (float) 10;
		spacingLarge = Dp.constructor_impl(f3);
	}
}
