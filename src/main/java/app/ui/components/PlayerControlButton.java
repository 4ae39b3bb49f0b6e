/*
 * Composable row-scope content for one transport button: mode 0 draws the filled skip-previous
 * icon and any other mode the skip-next icon, each 18 dp with its own string resource as content
 * description. The composer may skip the body when the changed flags allow it, and then the
 * group's earlier output is kept. Trace events wrap the drawing only while a trace is in progress.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowScope;

import jr.brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.filled.SkipPreviousKt;

public final class PlayerControlButton implements Function3 {
	/**
	 * Fixed at construction, it selects the icon, the string and the trace key.
	 */
	public final int mode;
	/**
	 * A long forwarded in the Icon argument slot after the modifier, which Icon takes as its tint
	 * color.
	 */
	public long playbackPosition;

	public PlayerControlButton(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		int mode = this.mode;
		Unit unit = Unit.INSTANCE;
		boolean canExecute = true;
		switch (mode) {
			case 0: {
				long playbackPosition = this.playbackPosition;
				RowScope $this$PlayerControlsRow = (RowScope) scopeArg;
				Composer $composer = (Composer) composerArg;
				int $changed = (Integer) changedArg;
				// Forces a null check on the row scope, so a null receiver throws here.
				$this$PlayerControlsRow.getClass();
				// When the masked flags equal 16 the first argument becomes false, which lets
				// shouldExecute skip the body.
				if ($composer.shouldExecute((($changed & 0x11) == 16) ? false : canExecute, $changed & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-614683382, $changed, -1, "jr.brian.home.ui.components.PlayerControlsRow.<anonymous>.<anonymous> (ShadeNowPlayingPage.kt:336)");
					}
					IconKt.Icon_ww6aTOc(SkipPreviousKt.getSkipPrevious(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.shade_previous_cd, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), playbackPosition, $composer, 384, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					// On skip, this jumps to the end of the group so the earlier icon stays in
					// place.
					$composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				long playbackPosition = this.playbackPosition;
				RowScope $this$PlayerControlsRow = (RowScope) scopeArg;
				Composer $composer = (Composer) composerArg;
				int $changed = (Integer) changedArg;
				$this$PlayerControlsRow.getClass();
				if ($composer.shouldExecute((($changed & 0x11) == 16) ? false : canExecute, $changed & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1039981503, $changed, -1, "jr.brian.home.ui.components.PlayerControlsRow.<anonymous>.<anonymous> (ShadeNowPlayingPage.kt:381)");
					}
					// Same as mode 0 apart from the icon, the content description string and the
					// trace key.
					IconKt.Icon_ww6aTOc(SkipNextKt.getSkipNext(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.shade_next_cd, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), playbackPosition, $composer, 384, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					$composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
