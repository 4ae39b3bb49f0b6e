/*
 * Re-runs ChipResultContent with the captured screen state each time Compose calls it with a fresh
 * composer. Both branches make the identical call, so index does not change the outcome.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda: re-invokes the composable with the captured state; {@code composerArg} is
 * the {@link Composer}, {@code changedArg} the boxed changed flags.
 */
public final class ComposeSingleLambda implements Function2 {
	public final int index;
	public ChipResult screenState;
	/**
	 * Changed bitmask from the original call; it is used in place of changedArg.
	 */
	public int changedFlags;

	public ComposeSingleLambda(int index) {
		this.index = index;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Unit out = Unit.INSTANCE;
		switch (index) {
			case 0: {
				ChipResult state0 = screenState;
				int changedTag0 = changedFlags;
				Composer composer0 = (Composer)composerArg;
				// Unboxing throws if changedArg is null or not an Integer.
				int changed0 = ((Integer)changedArg).intValue();
				// ORing in 1 sets the forced-recomposition bit; a stored 2 becomes 3 before
				// updateChangedFlags.
				EditorStateSource.ChipResultContent(state0, composer0, RecomposeScopeImplKt.updateChangedFlags(changedTag0 | 1));
				return out;
			}
			default: {
				ChipResult state1 = screenState;
				int changedTag1 = changedFlags;
				Composer composer1 = (Composer)composerArg;
				int changed1 = ((Integer)changedArg).intValue();
				EditorStateSource.ChipResultContent(state1, composer1, RecomposeScopeImplKt.updateChangedFlags(changedTag1 | 1));
				return out;
			}
		}
	}
}
