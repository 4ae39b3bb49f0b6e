/*
 * Stores the value, color, click action and icon content of a media control button and replays
 * ShadeNowPlayingPageKt.mediaControlButton with them for the given Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatComposableWrapper implements Function2 {
	public float value;
	public long color;
	public Function0 onClick;
	public Function3 icon;
	public int changedFlags;

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// The changed argument of invoke is ignored in favour of the stored flags with the lowest
		// bit set.
		ShadeNowPlayingPageKt.mediaControlButton(
			value,
			color,
			onClick,
			icon,
			(Composer) composerArg,
			RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
		);
		return Unit.INSTANCE;
	}
}
