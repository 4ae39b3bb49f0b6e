/*
 * Re-invokes CopyScriptPanelKt.runStep with the two ints and the label saved in its fields. It
 * adds bit 0 to the saved flags before updateChangedFlags and passes extra unchanged as the last
 * argument.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsComposable implements Function2 {

	public int first;

	public int second;

	public String label;

	public int flags;

	public int extra;

	@Override
	public Object invoke(Object $composer, Object $flags) {

		int first = this.first;
		int second = this.second;
		String label = this.label;
		int flags = this.flags;
		int extra = this.extra;

		Composer composer = (Composer) $composer;

		// For example, saved flags of 4 become 5.
		int $changed = flags | 1;

		((Integer) $flags).intValue();

		CopyScriptPanelKt.runStep(
				first,
				second,
				label,
				composer,
				RecomposeScopeImplKt.updateChangedFlags($changed),
				extra
		);

		return Unit.INSTANCE;
	}
}
