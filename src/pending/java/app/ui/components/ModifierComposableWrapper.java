/*
 * Replays AppUpdateManager.indicator with the stored modifier, enabled flag and color for a given
 * Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableWrapper implements Function2 {
	public Modifier modifier;
	public boolean enabled;
	public long color;
	public int changedFlags;
	public int flags;

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// Stored changedFlags get the lowest bit set and pass through updateChangedFlags, while
		// flags goes through unchanged as the last argument.
		AppUpdateManager.indicator(
			modifier,
			enabled,
			color,
			(Composer) composerArg,
			RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
			flags
		);
		return Unit.INSTANCE;
	}
}
