/*
 * Holds every argument of InfoBoxKt.InfoBox_V_9fs2A and replays that call when invoked with a
 * Composer, so the same info box can be composed again from the stored values.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoBoxComposableWrapper implements Function2 {
	public Modifier modifier;
	public long color;
	public String title;
	public String subtitle;
	public List items;
	public boolean enabled;
	public int changedFlags;
	public int flags;

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// Arguments go out in a different order from the fields, and the incoming changed value is
		// ignored in favour of the stored flags with the lowest bit set.
		InfoBoxKt.InfoBox_V_9fs2A(
			title,
			subtitle,
			modifier,
			enabled,
			items,
			color,
			(Composer) composerArg,
			RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
			flags
		);
		return Unit.INSTANCE;
	}
}
