/*
 * Re-runs EsdeThemeFitSummary with the captured model and modifier each time Compose calls it with
 * a fresh composer. Both switch branches make the identical call, so the value of index does not
 * change the outcome. The composable receives the stored changedFlags rather than the flags passed
 * in.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.filecache.EsdeThemeFit;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda: re-invokes the composable with the captured model and modifier;
 * {@code composerArg} is the {@link Composer}, {@code changedArg} the boxed changed flags.
 */
public final class ComposeModifierLambda implements Function2 {
	public final int index;
	public EsdeThemeFit itemModel;
	public Modifier modifier;
	public int changedFlags;

	public ComposeModifierLambda(int index) {
		this.index = index;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Unit out = Unit.INSTANCE;
		switch (index) {
			case 0: {
				EsdeThemeFit model0 = itemModel;
				Modifier mod0 = modifier;
				int changedTag0 = changedFlags;
				Composer composer0 = (Composer)composerArg;
				// Unboxing throws NullPointerException if changedArg is null, or
				// ClassCastException if it is not an Integer.
				int changed0 = ((Integer)changedArg).intValue();
				// ORing in 1 sets the lowest bit, which Compose-generated code reads as a forced
				// recomposition; a stored 4 is passed to updateChangedFlags as 5.
				EsdeThemeFitKt.EsdeThemeFitSummary(model0, mod0, composer0, RecomposeScopeImplKt.updateChangedFlags(changedTag0 | 1), 0);
				return out;
			}
			default: {
				EsdeThemeFit model1 = itemModel;
				Modifier mod1 = modifier;
				int changedTag1 = changedFlags;
				Composer composer1 = (Composer)composerArg;
				int changed1 = ((Integer)changedArg).intValue();
				EsdeThemeFitKt.EsdeThemeFitSummary(model1, mod1, composer1, RecomposeScopeImplKt.updateChangedFlags(changedTag1 | 1), 0);
				return out;
			}
		}
	}
}
