/*
 * Re-invokes one of two composables from saved fields: variant 0 draws the system row preview and
 * any other variant draws the lane map track. Both receive the float and boolean fields and the
 * saved flags with bit 0 set.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.LaneMapParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class WrappedComposable implements Function2 {

	/**
	 * Cast per variant: a List for variant 0 and a Modifier otherwise; the wrong type throws
	 * ClassCastException on invoke.
	 */
	public Object content;

	public float padding;

	public boolean enabled;

	public int flags;

	public final int variant;

	public WrappedComposable(int variant) {
		this.variant = variant;
	}

	@Override
	public Object invoke(Object $composer, Object $flags) {

		switch (variant) {

			case 0: {

				List systems = (List) this.content;
				float rowHeight = this.padding;

				boolean scale = this.enabled;

				int changed = this.flags;

				Composer composer = (Composer) $composer;

				((Integer) $flags).intValue();

				// The argument order here is list, float, boolean.
				JarnSettingsPreviewKt.PreviewSystemRow(
						systems,
						rowHeight,
						scale,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1)
				);

				return Unit.INSTANCE;
			}

			default: {

				float mapState = this.padding;
				boolean filesystemReady = this.enabled;

				Modifier presets = (Modifier) this.content;

				int changed = this.flags;

				Composer composer = (Composer) $composer;

				((Integer) $flags).intValue();

				// The order differs here: float, boolean, then the content field as the modifier.
				LaneMapParts.LaneMapTrack(
						mapState,
						filesystemReady,
						presets,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1)
				);

				return Unit.INSTANCE;
			}
		}
	}
}
