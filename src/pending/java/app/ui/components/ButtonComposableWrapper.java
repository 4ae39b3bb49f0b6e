/*
 * Replays one of three now-playing composables from stored inputs when called with a Composer:
 * mode 0 the controls row, mode 1 the artwork card, and any other mode the artwork overlay. All
 * three receive the same now-playing info and three action callbacks in the same order.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.NowPlayingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableWrapper implements Function2 {
	public final int mode;
	public NowPlayingInfo nowPlaying;
	public Function0 onAction1;
	public Function0 onAction2;
	public Function0 onAction3;
	public int changedFlags;

	public ButtonComposableWrapper(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (mode) {
			case 0:
				// The changed argument passed to invoke is ignored. The stored flags, with the
				// lowest bit set and run through updateChangedFlags, go to the composable instead.
				ShadeNowPlayingPageKt.playerControlsRow(
					nowPlaying,
					onAction1,
					onAction2,
					onAction3,
					(Composer) composerArg,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
				);
				return Unit.INSTANCE;
			case 1:
				ShadeNowPlayingPageKt.playerArtworkCard(
					nowPlaying,
					onAction1,
					onAction2,
					onAction3,
					(Composer) composerArg,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
				);
				return Unit.INSTANCE;
			default:
				ShadeNowPlayingPageKt.artworkOverlayContent(
					nowPlaying,
					onAction1,
					onAction2,
					onAction3,
					(Composer) composerArg,
					RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
				);
				return Unit.INSTANCE;
		}
	}
}
