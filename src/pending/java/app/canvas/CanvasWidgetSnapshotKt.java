/*
 * While frozen, this draws a recorded Picture of an Android View behind a Spacer matching the
 * parent box; otherwise it draws nothing. The picture is re-recorded only when the view compares
 * unequal or the frozen flag changes. Any failure during recording leaves the snapshot null, so
 * nothing is drawn. A disposable effect keyed on the view and the snapshot is registered on every
 * run.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import app.draw.DrawLambda;
import app.effects.EffectLambda;
import app.lambdas.ScopeLambda;
import app.util.CachedComponentsKt;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class CanvasWidgetSnapshotKt
{
	public static final void CanvasWidgetFreeze(BoxScope boxScope, View view, boolean frozen, Composer composer, int changed) {
		int dirty;

		// Only boxScope is null-checked; view may be null and then no picture is taken.
		boxScope.getClass();
		Composer composerImpl = composer.startRestartGroup(-1297411731);
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(boxScope) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 48) == 0) {
			dirty |= composerImpl.changedInstance(view) ? 32 : 16;
		}
		if ((changed & 384) == 0) {
			dirty |= composerImpl.changed(frozen) ? 256 : 128;
		}
		if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1297411731, dirty, -1, "app.calvivio.canvas.CanvasWidgetFreeze (CanvasWidgetSnapshot.kt:34)");
			}
			// For example, when frozen flips, its slot holds 256, so the old picture is dropped
			// and the cache is rebuilt for the new flag.
			boolean invalid = composerImpl.changed(view) | ((dirty & 896) == 256);
			Object rememberedValue = composerImpl.rememberedValue();
			if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
				// Starts at null so that an unfrozen, missing or zero-sized view caches no
				// picture.
				rememberedValue = null;
				// Record the current view content into a picture while frozen
				if (frozen && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
					Object result;
					try {
						Picture picture = new Picture();
						result = picture;
						// Records at the view's current width and height at the moment of
						// recomposition, not at any later size.
						Canvas canvas = picture.beginRecording(view.getWidth(), view.getHeight());
						try {
							// finally makes sure endRecording runs even when draw throws; the
							// exception then reaches the outer catch.
							view.draw(canvas);
						} finally {
							picture.endRecording();
						}
					} catch (Throwable th) {
						// Any throwable becomes a failure value, which is discarded below, leaving
						// the snapshot null.
						result = CachedComponentsKt.createFailure(th);
					}
					if (!(result instanceof Result.Failure)) {
						rememberedValue = result;
					}
				}
				// Null is remembered as well, so a rebuilt frame without a picture replaces the
				// previous snapshot.
				composerImpl.updateRememberedValue(rememberedValue);
			}
			Picture snapshot = (Picture) rememberedValue;
			// The effect lambda is rebuilt when either the snapshot or the view is a different
			// instance.
			boolean z2 = composerImpl.changedInstance(snapshot) | composerImpl.changedInstance(view);
			Object rememberedValue2 = composerImpl.rememberedValue();
			if (z2 || rememberedValue2 == Composer.Companion.getEmpty()) {
				EffectLambda effectLambda = new EffectLambda(29);
				rememberedValue2 = effectLambda;
				effectLambda.first = snapshot;
				effectLambda.second = view;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(rememberedValue2);
			}
			// (dirty >> 3) & 14 moves the view's bits into the first key's slot; for example, 32
			// becomes 4.
			EffectsKt.DisposableEffect(view, snapshot, (Function1) rememberedValue2, composerImpl, (dirty >> 3) & 14);
			// Distinct replace groups for the null and non-null branches let the drawn Spacer
			// appear or disappear without mismatching remembered slots.
			if (snapshot == null) {
				composerImpl.startReplaceGroup(-781883017);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-781883016);
				// matchParentSize makes the Spacer cover the box without affecting how the box
				// measures itself.
				Modifier modifier = boxScope.matchParentSize(Modifier.Companion);
				boolean z3 = composerImpl.changedInstance(snapshot);
				Object rememberedValue3 = composerImpl.rememberedValue();
				if (z3 || rememberedValue3 == Composer.Companion.getEmpty()) {
					DrawLambda drawLambda = new DrawLambda(12);
					rememberedValue3 = drawLambda;
					drawLambda.value = snapshot;
					VarHandle.storeStoreFence();
					composerImpl.updateRememberedValue(rememberedValue3);
				}
				// The Spacer draws nothing itself; drawBehind paints through the lambda that holds
				// the picture.
				SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, (Function1) rememberedValue3), composerImpl, 0);
				composerImpl.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composerImpl.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			ScopeLambda scopeLambda = new ScopeLambda(19);
			scopeLambda.first = boxScope;
			scopeLambda.second = view;
			scopeLambda.flag = frozen;
			scopeLambda.changed = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(scopeLambda);
		}
	}
}
