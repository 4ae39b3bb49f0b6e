/*
 * Re-invokes one settings section composable chosen by variant, passing the saved section holder
 * and the saved flags with bit 0 set. Variants 0 and 1 both draw the apps section, 2 draws the
 * general section, 3 and any unmatched value draw the feeds group, 4 the about group and 5 the
 * sound and tools group. Each branch reads the fields at call time, so the holder and flags must
 * be set before the composer runs it.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiSectionLambda implements Function2 {

	/**
	 * The holder of focus requesters, passed unchanged to whichever section is drawn.
	 */
	public FocusRequesterHolder section;
	/**
	 * The changed flags recorded from the original call; each branch adds bit 0 before handing
	 * them to updateChangedFlags.
	 */
	public int flags;

	/**
	 * Fixed at construction, so one instance always redraws the same section.
	 */
	public final int variant;

	public MultiSectionLambda(int variant) {
		this.variant = variant;
	}

	@Override
	public Object invoke(Object composer, Object changed) {

		// The switch only picks the composable; every branch handles the flags the same way.
		switch (variant) {

			// ------------------------------------------------------------
			// JarnAppsSettingsSection
			// ------------------------------------------------------------

			case 0: {

				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				// For example, saved flags of 0 become 1, so the section receives
				// updateChangedFlags(1).
				safeFlags1 |= 1;

				JarnAppsSettingsSection.JarnAppsSettingsSection(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// JarnAppsSettingsSection
			// ------------------------------------------------------------

			case 1: {

				// Same call as variant 0, so either value redraws the apps section.
				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnAppsSettingsSection.JarnAppsSettingsSection(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// jarnGeneralSection
			// ------------------------------------------------------------

			case 2: {

				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnGeneralSectionKt.JarnGeneralSection(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// feedsGroup
			// ------------------------------------------------------------

			case 3: {

				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnGeneralSectionKt.FeedsGroup(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// aboutGroup
			// ------------------------------------------------------------

			case 4: {

				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnGeneralSectionKt.AboutGroup(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// soundAndToolsGroup
			// ------------------------------------------------------------

			case 5: {

				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnGeneralSectionKt.SoundAndToolsGroup(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}

			// ------------------------------------------------------------
			// feedsGroup
			// ------------------------------------------------------------

			default: {

				// Negative values and anything above 5 reach this branch.
				FocusRequesterHolder state = this.section;

				int safeFlags1 = this.flags;

				Composer composer1 = (Composer) composer;

				((Integer) changed).intValue();

				safeFlags1 |= 1;

				JarnGeneralSectionKt.FeedsGroup(
						state,
						composer1,
						RecomposeScopeImplKt.updateChangedFlags(safeFlags1)
				);

				return Unit.INSTANCE;
			}
		}
	}
}
