/*
 * Restarts an app selection item. invoke re-emits the stored AppInfo and action through the dock
 * item for kind 0, or through the general item for any other kind, then returns Unit.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {

    public final int kind;

	public ComposeLambdaWrapper(int input) {
		this.kind = input;
	}

	public AppInfo content;

	public Function0 action;

	public int changedFlags;

	@Override
    public final Object invoke(Object p0, Object p1) {
		final Composer composer = (Composer) p0;
		((Integer)p1).intValue();

		switch (kind) {
			case 0:
				DockAppSelectionDialogKt.DockAppSelectionItem(
					content,
					action,
					composer,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
			default:
				AppSelectionComponents.INSTANCE.AppSelectionItem(
					content,
					action,
					composer,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
				break;
		}

	return Unit.INSTANCE;
	}
}
