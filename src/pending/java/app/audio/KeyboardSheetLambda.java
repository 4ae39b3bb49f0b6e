/*
 * Supplies the body of a sheet as a Compose lambda over a ColumnScope. Kind 0 shows
 * JarnTextKeyboard, and every other kind shows ControllerKeyboard. Both are full width and get the
 * title, hint, onSelect and onDismiss fields read at the time of each call.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.keyboard2.JarnTextKeyboardKt;
import calvivio.scraper.ControllerKeyboardKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class KeyboardSheetLambda implements Function3 {
	/**
	 * These four fields must be set before invoke runs; they are read again on every call, so
	 * later changes take effect on the next composition.
	 */
	public String title;
	public Function1 onSelect;
	public Function0 onDismiss;
	public String hint;
	/**
	 * Only 0 is told apart; any other value takes the ControllerKeyboard branch.
	 */
	public final int kind;

	public KeyboardSheetLambda(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		switch (kind) {
			case 0: {
				String title = this.title;
				Function1 onSelect = this.onSelect;
				Function0 onDismiss = this.onDismiss;
				String hint = this.hint;
				ColumnScope scope = (ColumnScope) p0;
				Composer composer = (Composer) p1;
				int intValue = (Integer) p2;
				// getClass throws NullPointerException if the scope is null, although the scope is
				// not otherwise used.
				scope.getClass();
				// The body may be skipped only when intValue & 17 equals 16; for example, 16
				// allows a skip, while 17 has bit 0 set and runs.
				if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(2041852262, intValue, -1, "com.example.calvivio.audio.AudioKeyboardSheet.<anonymous> (JarnAudioParts.kt:84)");
					}
					// 24624 is 48 + 24576, fixed non-zero groups for the second argument (the
					// false literal) and the fifth (the modifier), so the keyboard does not
					// compare those two.
					JarnTextKeyboardKt.JarnTextKeyboard(title, false, onSelect, onDismiss, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), hint, 140, false, null, composer, 24624, 384);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				String title = this.title;
				Function1 onSelect = this.onSelect;
				Function0 onDismiss = this.onDismiss;
				String hint = this.hint;
				ColumnScope scope = (ColumnScope) p0;
				Composer composer = (Composer) p1;
				int intValue = (Integer) p2;
				scope.getClass();
				if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-50526998, intValue, -1, "com.example.calvivio.canvas.CanvasKeyboardSheet.<anonymous> (CanvasFolderSheets.kt:67)");
					}
					ControllerKeyboardKt.ControllerKeyboard(title, false, onSelect, onDismiss, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), hint, 0, composer, 24624, 64);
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
