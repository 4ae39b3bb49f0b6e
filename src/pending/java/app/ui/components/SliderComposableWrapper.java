/*
 * Replays a now-playing composable from stored playback inputs: mode 0 calls nowPlayingPage and
 * any other mode calls activeNowPlayingContent. Both get the same nine arguments in the same
 * order, followed by the Composer and the adjusted flags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.NowPlayingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposableWrapper implements Function2 {
	public final int mode;
	public NowPlayingInfo shadeState;
	/**
	 * Position, duration and volume are passed exactly as stored, with no clamping or conversion
	 * here.
	 */
	public long position;
	public long duration;
	public float volume;
	public Function0 onAction1;
	public Function0 onAction2;
	public Function0 onAction3;
	/**
	 * The seek and volume callbacks are forwarded alongside the three action callbacks without
	 * wrapping.
	 */
	public Function1 onSeek;
	public Function1 onVolumeChange;
	public int changedFlags;

	public SliderComposableWrapper(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (mode) {
			case 0:
				// The changed argument of invoke is ignored. The stored changedFlags, with the
				// lowest bit set and passed through updateChangedFlags, are used instead.
				ShadeNowPlayingPageKt.nowPlayingPage(
					shadeState,
					position,
					duration,
					volume,
					onAction1,
					onAction2,
					onAction3,
					onSeek,
					onVolumeChange,
					(Composer) composerArg,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
				);
				break;
			default:
				ShadeNowPlayingPageKt.activeNowPlayingContent(
					shadeState,
					position,
					duration,
					volume,
					onAction1,
					onAction2,
					onAction3,
					onSeek,
					onVolumeChange,
					(Composer) composerArg,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
				);
				break;
		}
		return Unit.INSTANCE;
	}
}
