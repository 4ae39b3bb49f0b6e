/*
 * Shows an AppBottomSheet whose content is built from four callbacks, and can open the system
 * details settings screen for this app. The composable tracks which callbacks changed so it can
 * skip work. It registers a restart block so Compose can call it again with the same callbacks.
 */
package app.ui.dialog;

import app.ui.NotificationAccessLambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.l_2;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;

public abstract class NotificationAccessDialogKt {
	public static final void NotificationAccessDialog(final Function0 onDismiss, final Function0 onOpenSettings, final Function0 onAllow, final Function0 onLater, Composer composer, final int changed) {
		onDismiss.getClass();
		onOpenSettings.getClass();
		onAllow.getClass();
		onLater.getClass();
		Composer restartComposer = composer.startRestartGroup(-1168065349);
		// Each callback has its own group of change bits, three bits apart. When the caller left a
		// slot unknown, changedInstance sets 4, 32, 256 or 2048 for a new instance, and 2, 16, 128
		// or 1024 for the same one. Known slots keep the caller's bits.
		int dirty = (changed & 6) == 0 ? (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed : changed;
		if ((changed & 48) == 0) {
			dirty |= restartComposer.changedInstance(onOpenSettings) ? 32 : 16;
		}
		if ((changed & 384) == 0) {
			dirty |= restartComposer.changedInstance(onAllow) ? 256 : 128;
		}
		if ((changed & 3072) == 0) {
			dirty |= restartComposer.changedInstance(onLater) ? 2048 : 1024;
		}
		// The mask 1171 covers the "same" bits of all four slots plus the low bit. For example,
		// all four unchanged with the low bit clear gives 1170, so the body may be skipped.
		if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1168065349, dirty, -1, "com.example.home.ui.components.dialog.NotificationAccessDialog (NotificationAccessDialog.kt:49)");
			}
			NotificationAccessLambda dialogContent = new NotificationAccessLambda(1);
			dialogContent.onAllow = onAllow;
			dialogContent.onLater = onLater;
			dialogContent.onDismiss = onDismiss;
			dialogContent.onOpenSettings = onOpenSettings;
			VarHandle.storeStoreFence();
			ComposableLambda sheetContent = ComposableLambdaKt.rememberComposableLambda(510790062, true, dialogContent, restartComposer, 54);
			// Only the change bits for onDismiss (dirty & 14) are passed on, combined with a
			// constant.
			AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) sheetContent, restartComposer, dirty & 14 | 3072, 6);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			restartComposer.skipToGroupEnd();
		}
		// A null scope means nothing can restart this call. Otherwise the scope stores a lambda
		// that holds the four callbacks and the original changed value, not dirty.
		ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
		if (restartScope != null) {
			l_2 restartLambda = new l_2(26);
			restartLambda.d = onDismiss;
			restartLambda.e = onOpenSettings;
			restartLambda.f = onAllow;
			restartLambda.g = onLater;
			restartLambda.c = changed;
			VarHandle.storeStoreFence();
			restartScope.updateScope(restartLambda);
		}
	}

	/**
	 * Opens the settings details page for this package, using a package-scheme URI built from
	 * context.getPackageName(). Throws on a null context.
	 */
	public static final void openAppSettings(Context context) {
		context.getClass();
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		intent.addFlags(268435456);
		context.startActivity(intent);
	}
}
