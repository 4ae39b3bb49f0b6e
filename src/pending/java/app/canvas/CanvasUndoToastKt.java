/*
 * Composables for the canvas undo toast. CanvasUndoToast draws a width-capped surface whose
 * content lambda gets the state and undo callback, unless the status is Moved. CanvasUndoTimer
 * draws a thin accent bar whose graphics layer is built around an Animatable that starts at 1 and
 * is driven by a task relaunched whenever the undo state changes. CanvasUndoExits keys a
 * disposable effect on the lifecycle owner and the stage card model. Each function computes dirty
 * bits, skips its body when nothing changed, and registers a restart lambda holding the same
 * arguments.
 */
package app.canvas;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Dp;

import app.editor.JarnBasics;
import app.effects.EffectLambda;
import app.effects.RestartLambda;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.canvas.ContentLambda;
import app.ui2.GraphicsLayerLambda;
import app.ui2.TimerAnimationTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Animatable;

public abstract class CanvasUndoToastKt
{
	/**
	 * Upper width bound for the toast, 420 dp, set in the static block.
	 */
	public static final float maxToastWidth;
	/**
	 * Height of the timer bar, 2 dp.
	 */
	public static final float timerBarHeight;

	/**
	 * Keys a disposable effect on the current lifecycle owner and stageCardModel, so the effect is
	 * disposed and rebuilt when either one changes.
	 */
	public static final void CanvasUndoExits(StageCardModel stageCardModel, Composer composer, int changed) {
		int dirty;

		// getClass() throws NullPointerException up front if stageCardModel is null.
		stageCardModel.getClass();
		Composer composerImpl = composer.startRestartGroup(-63068340);
		// Unless the caller already settled this parameter's bits, it is compared with the last
		// value: 4 means changed, 2 means same.
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(stageCardModel) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// The body is skipped only when the low two bits equal 2 (unchanged, not forced); for
		// example, dirty 2 skips, 3 runs forced and 4 runs because the model changed.
		if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-63068340, dirty, -1, "app.calvivio.canvas.CanvasUndoExits (CanvasUndoToast.kt:41)");
			}
			LifecycleOwner owner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
			// The effect lambda is rebuilt when the model changed (masked bits equal 4) or the
			// owner is a different instance; otherwise the remembered one is reused.
			boolean z = ((dirty & 14) == 4) | composerImpl.changedInstance(owner);
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (z || rememberedValue2 == Composer.Companion.getEmpty()) {
				EffectLambda effectLambda = new EffectLambda(28);
				rememberedValue2 = effectLambda;
				effectLambda.first = owner;
				effectLambda.second = stageCardModel;
				// The store fence publishes the lambda's fields before the lambda is handed to the
				// composer.
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(rememberedValue2);
			}

			// (dirty << 3) & 112 moves the model's bits into the second key's slot; for example, 4
			// becomes 32.
			EffectsKt.DisposableEffect(owner, stageCardModel, (Function1) rememberedValue2, composerImpl, (dirty << 3) & 112);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composerImpl.skipToGroupEnd();
		}
		// endRestartGroup returns null when there is no scope to restart, and then no restart
		// lambda is registered.
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			RestartLambda restartLambda = new RestartLambda(15);
			restartLambda.value = stageCardModel;
			restartLambda.changed = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(restartLambda);
		}
	}

	/**
	 * Draws a full-width accent bar of timerBarHeight, unless the theme's motion setting asks for
	 * reduced motion.
	 */
	public static final void CanvasUndoTimer(UndoToastState undoState, Composer composer, int changed) {
		int dirty;

		Composer composerImpl = composer.startRestartGroup(339320512);
		if ((changed & 6) == 0) {
			// Bit 8 picks the comparison: changed (equality) when clear, changedInstance
			// (identity) when set.
			dirty = (((changed & 8) == 0 ? composerImpl.changed(undoState) : composerImpl.changedInstance(undoState)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		ScopeUpdateScope endRestartGroup;
		CanvasUndoTimerLambda timerLambda;
		restart:
		{
			if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(339320512, dirty, -1, "app.calvivio.canvas.CanvasUndoTimer (CanvasUndoToast.kt:89)");
				}
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-102479118, 0, -1, "app.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
				}
				JarnMotion motion = (JarnMotion) composerImpl.consume(JarnTheme.localMotion);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				// No timer bar when motion is reduced
				if (motion.getReduceMotion()) {
					if (ComposerKt.isTraceInProgress()) {
						// Closes the trace opened at entry, because the early return skips the
						// normal traceEventEnd.
						ComposerKt.traceEventEnd();
					}
					// The early exit still closes the restart group and registers a restart lambda
					// (selector 0), so the function can be recomposed later.
					endRestartGroup = composerImpl.endRestartGroup();
					if (endRestartGroup != null) {
						timerLambda = new CanvasUndoTimerLambda(0);
						break restart;
					}
					return;
				}
				int keyFlags = dirty & 14;
				// A new undoState (bits equal 4, or a state flagged by bit 8 that now compares
				// unequal) discards the old Animatable, so each undo starts again from 1.0, with a
				// 0.01 visibility threshold.
				boolean z = keyFlags == 4 || ((dirty & 8) != 0 && composerImpl.changed(undoState));
				Object rememberedValue = composerImpl.rememberedValue();
				if (z || rememberedValue == Composer.Companion.getEmpty()) {
					rememberedValue = AnimatableKt.Animatable(1.0f, 0.01f);
					composerImpl.updateRememberedValue(rememberedValue);
				}
				Animatable animatable = (Animatable) rememberedValue;
				boolean z2 = composerImpl.changedInstance(animatable);
				Object rememberedValue3 = composerImpl.rememberedValue();
				if (z2 || rememberedValue3 == Composer.Companion.getEmpty()) {
					// The task holds the Animatable and is recreated only when a different
					// Animatable instance is remembered.
					TimerAnimationTask timerTask = new TimerAnimationTask(animatable, null, 1);
					rememberedValue3 = timerTask;
					composerImpl.updateRememberedValue(rememberedValue3);
				}

				// LaunchedEffect keyed on undoState cancels the running task and starts it again
				// whenever the state changes; keyFlags forwards the state's change bits.
				EffectsKt.LaunchedEffect(undoState, (Function2) rememberedValue3, composerImpl, keyFlags);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(151045560, 0, -1, "app.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
				}
				ColorScheme colors = (ColorScheme) composerImpl.consume(JarnTheme.localColors);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				long j = colors.getAccent_0d7_KjU();
				Modifier modifierG = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), timerBarHeight);
				boolean z3 = composerImpl.changedInstance(animatable);
				Object rememberedValue4 = composerImpl.rememberedValue();
				if (z3 || rememberedValue4 == Composer.Companion.getEmpty()) {
					// The layer block is rebuilt only for a new Animatable instance; otherwise the
					// remembered block is reused across recompositions.
					GraphicsLayerLambda layerLambda = new GraphicsLayerLambda(2);
					rememberedValue4 = layerLambda;
					layerLambda.value = animatable;
					VarHandle.storeStoreFence();
					composerImpl.updateRememberedValue(rememberedValue4);
				}
				// background is applied after graphicsLayer, so the layer's settings also affect
				// the coloured box.
				BoxKt.Box(BackgroundKt.background_bw27NRU$default(GraphicsLayerModifierKt.graphicsLayer(modifierG, (Function1) rememberedValue4), j, null, 2, null), composerImpl, 0);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			} else {
				composerImpl.skipToGroupEnd();
			}
			endRestartGroup = composerImpl.endRestartGroup();
			if (endRestartGroup == null) {
				return;
			}
			// The normal path registers selector 1; both paths then share the field assignments
			// below.
			timerLambda = new CanvasUndoTimerLambda(1);
		}
		timerLambda.state = undoState;
		timerLambda.changed = changed;
		VarHandle.storeStoreFence();
		endRestartGroup.updateScope(timerLambda);
	}

	/**
	 * Shows the undo surface for undoState, passing onUndo to its content, unless the status is
	 * Moved.
	 */
	public static final void CanvasUndoToast(UndoToastState undoState, Function0 onUndo, Modifier modifier, Composer composer, int changed) {
		int dirty;

		// undoState and onUndo are checked for null here; modifier is not.
		undoState.getClass();
		onUndo.getClass();
		Composer composerImpl = composer.startRestartGroup(-1375427325);
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composerImpl.changed(undoState) : composerImpl.changedInstance(undoState)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// Each parameter has its own three-bit slot: onUndo uses 16/32 and modifier uses 128/256.
		if ((changed & 48) == 0) {
			dirty |= composerImpl.changedInstance(onUndo) ? 32 : 16;
		}
		if ((changed & 384) == 0) {
			dirty |= composerImpl.changed(modifier) ? 256 : 128;
		}
		ScopeUpdateScope endRestartGroup;
		CanvasUndoToastLambda toastLambda;
		restart:
		{
			// 147 masks the force bit and the three per-parameter bits; equality with 146 means
			// all three are unchanged and not forced, so the body may be skipped.
			if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-1375427325, dirty, -1, "app.calvivio.canvas.CanvasUndoToast (CanvasUndoToast.kt:60)");
				}
				UndoStatus status = undoState.getStatus();
				// Nothing to show once the item has been moved
				if (status == UndoStatus.Moved) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					// The Moved path closes the group and registers selector 0, keeping the
					// function restartable when the status changes.
					endRestartGroup = composerImpl.endRestartGroup();
					if (endRestartGroup != null) {
						toastLambda = new CanvasUndoToastLambda(0);
						break restart;
					}
					return;
				}
				// Only the maximum width is constrained; the minimum keeps its default because of
				// the mask 1.
				Modifier modifierS = SizeKt.widthIn_VpY3zN4$default(modifier, 0.0f, maxToastWidth, 1, null);
				// The content lambda is rebuilt on every run; rememberComposableLambda keeps one
				// composable instance that uses the newest block.
				ContentLambda contentLambda = new ContentLambda(27);
				contentLambda.first = undoState;
				contentLambda.second = onUndo;
				VarHandle.storeStoreFence();
				JarnBasics.JarnSurface_sW7UJKQ(modifierS, 0L, null, ComposableLambdaKt.rememberComposableLambda(1637594158, true, contentLambda, composerImpl, 54), composerImpl, 3072, 6);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			} else {
				composerImpl.skipToGroupEnd();
			}
			endRestartGroup = composerImpl.endRestartGroup();
			if (endRestartGroup == null) {
				return;
			}
			toastLambda = new CanvasUndoToastLambda(1);
		}
		toastLambda.state = undoState;
		toastLambda.onUndo = onUndo;
		toastLambda.modifier = modifier;
		toastLambda.changed = changed;
		VarHandle.storeStoreFence();
		endRestartGroup.updateScope(toastLambda);
	}

	static
	{
		// Dp.constructor_impl wraps plain dp values; both constants are fixed when the class
		// loads.
		maxToastWidth = Dp.constructor_impl(420);
		timerBarHeight = Dp.constructor_impl(2);
	}
}
