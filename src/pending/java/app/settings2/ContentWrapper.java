/*
 * Re-invokes one of two composables with arguments saved in its fields: variant 0 draws the system
 * shelf preview and any other variant draws the hero cover wall, both from the same list and
 * float.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.zenlatro.ZenlaTroHeroKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ContentWrapper implements Function2 {

	public List items;

	public float padding;

	public int flags;

	public final int variant;

	public ContentWrapper(int variant) {
		this.variant = variant;
	}

	@Override
	public Object invoke(Object $composer, Object $flags) {

		switch (variant) {

			case 0: {

				List systems = this.items;
				float rowHeight = this.padding;

				int changed = this.flags;

				Composer composer = (Composer) $composer;

				// Bit 0 of the saved flags is set before they go through updateChangedFlags, so
				// saved flags of 6 reach the composable as the result for 7.
				int $changed = changed | 1;

				((Integer) $flags).intValue();

				JarnSettingsPreviewKt.PreviewSystemShelf(
						systems,
						rowHeight,
						composer,
						RecomposeScopeImplKt.updateChangedFlags($changed)
				);

				return Unit.INSTANCE;
			}

			// Every variant other than 0 lands here and passes the float field in the second
			// position.
			default: {

				List items = this.items;
				float modifier = this.padding;

				int changed = this.flags;

				Composer composer = (Composer) $composer;

				int $changed = changed | 1;

				((Integer) $flags).intValue();

				ZenlaTroHeroKt.HeroCoverWall(
						items,
						modifier,
						composer,
						RecomposeScopeImplKt.updateChangedFlags($changed)
				);

				return Unit.INSTANCE;
			}
		}
	}
}
