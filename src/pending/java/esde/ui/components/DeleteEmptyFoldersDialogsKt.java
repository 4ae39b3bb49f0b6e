/*
 * Draws two dimmed dialogs for deleting empty folders as Compose functions: one with confirm and
 * dismiss callbacks, and one showing fixed progress content. Each opens a restart group and works
 * out which inputs changed. It skips its body when nothing changed and it is not forced. On exit
 * it registers a restart lambda that calls it again with the same arguments.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation3.LayoutModifiers;
import app.ui.dialog.DimmedDialogKt;
import app.ui2.DefaultCallback;
import calvivio.scraper.DialogContent;
import calvivio.scraper.DialogContentLambda;
import settings.ui.ComposableSettingsLambda;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;

/**
 * Confirmation and progress dialogs for deleting empty folders.
 */
public abstract class DeleteEmptyFoldersDialogsKt {

	/**
	 * Asks the user to confirm deleting empty folders.
	 */
	public static final void deleteEmptyFoldersConfirmationDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
		Composer $composer = LayoutModifiers.beginRestartGroup(onConfirm, onDismiss, composer, 1665357488);
		int flags;
		// When the caller left onConfirm's bits (mask 6) unset, changedInstance decides them: 4
		// for changed and 2 for same. onDismiss's bits (mask 48) get 32 or 16 the same way.
		if ((changed & 6) == 0) {
			flags = ($composer.changedInstance(onConfirm) ? 4 : 2) | changed;
		} else {
			flags = changed;
		}
		if ((changed & 48) == 0) {
			flags |= $composer.changedInstance(onDismiss) ? 32 : 16;
		}
		// The mask 19 covers bit 0 and the low bit of each parameter. With both callbacks
		// unchanged, flags is 2 | 16 = 18, and 18 & 19 = 18, so the body is skipped unless bit 0
		// forces it.
		if ($composer.shouldExecute((flags & 19) != 18, flags & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1665357488, flags, -1, "jr.brian.home.esde.ui.components.DeleteEmptyFoldersConfirmationDialog (DeleteEmptyFoldersDialogs.kt:39)");
			}
			DialogContent content = new DialogContent(1);
			content.onDismiss = onDismiss;
			content.onConfirm = onConfirm;
			// The fence keeps the field writes above ordered before the later stores that hand the
			// content object to the composer.
			VarHandle.storeStoreFence();
			// flags >> 3 & 14 moves onDismiss's bits into the first argument's slot, so 32 becomes
			// 4. 384 sets the third argument's slot, and the trailing 2 marks the null second
			// argument as defaulted.
			DimmedDialogKt.DimmedDialog(onDismiss, null, ComposableLambdaKt.rememberComposableLambda(-1415291563, true, content, $composer, 54),
					$composer, flags >> 3 & 14 | 384, 2);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			$composer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
		// A null scope means nothing asks for a restart. Otherwise the restart lambda captures the
		// original changed value, not the computed flags.
		if (endRestartGroup != null) {
			DialogContentLambda restart = new DialogContentLambda(3);
			restart.onConfirm = onConfirm;
			restart.onDismiss = onDismiss;
			restart.changed = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(restart);
		}
	}

	/**
	 * Progress dialog shown while empty folders are being deleted.
	 */
	public static final void deleteEmptyFoldersProgressDialog(Composer composer, int changed) {
		Composer $composer = composer.startRestartGroup(1840897448);
		// With no parameters, only the incoming changed value decides whether the body may be
		// skipped.
		if ($composer.shouldExecute(changed != 0, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1840897448, changed, -1, "jr.brian.home.esde.ui.components.DeleteEmptyFoldersProgressDialog (DeleteEmptyFoldersDialogs.kt:106)");
			}
			Object rememberedValue = $composer.rememberedValue();
			// The dismiss callback is created on first composition only and kept in the composer,
			// so later recompositions pass the same instance.
			if (rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new DefaultCallback(8);
				$composer.updateRememberedValue(rememberedValue);
			}
			DimmedDialogKt.DimmedDialog((Function0) rememberedValue, null, DeleteEmptyFoldersLambdas.progressContent, $composer, 390, 2);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			$composer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
		if (endRestartGroup != null) {
			ComposableSettingsLambda restart = new ComposableSettingsLambda(14);
			restart.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(restart);
		}
	}
}
