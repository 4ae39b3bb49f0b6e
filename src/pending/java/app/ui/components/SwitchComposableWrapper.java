/*
 * Replays ShadeNowPlayingPageKt.shadeSeekBar for a given Composer with the stored progress,
 * enabled flag, maximum, the two colors, and the change and finish callbacks.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableWrapper implements Function2 {
	public float progress;
	public boolean enabled;
	public float maxValue;
	public long activeColor;
	public long trackColor;
	public Function1 onValueChange;
	public Function0 onFinished;
	public int changedFlags;

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// The changed argument of invoke is unused here, and the stored flags with the lowest bit
		// set are passed instead.
		ShadeNowPlayingPageKt.shadeSeekBar(
			progress,
			enabled,
			maxValue,
			activeColor,
			trackColor,
			onValueChange,
			onFinished,
			(Composer) composerArg,
			RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
		);
		return Unit.INSTANCE;
	}
}
