/*
 * Draws the content of a row slot for one of four buttons, picking text, icon and colour from the
 * selected flag. Compose calls invoke with the row scope, the composer and a changed mask. The
 * kind fixed at construction chooses the branch, and selected must be set before the call. Kind 0
 * shows an add or added label, kind 1 a next or finish label, and kind 2 a stop or share icon with
 * a label in fixed colours. Any other kind draws the same icon row but uses the theme's secondary
 * colour when not selected. Every branch returns Unit.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;


import jr.brian.home.R;

import app.launcher.ComposeUtils;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.material.icons.filled.ShareKt;

public final class TextLabelContent implements Function3 {

    public final int kind;

	public TextLabelContent(int input) {
		this.kind = input;
	}

	/**
	 * Read once per invoke into paddingMod; true picks the added, finish and stop variants.
	 */
	public boolean selected;

	@Override
    public final Object invoke(Object p0, Object p1, Object p2) {

        final Composer finalComposer = (Composer) p1;
		final int p2Int = (Integer) p2;

        long textColor;

		boolean paddingMod = selected;

		switch (this.kind) {
			case 0: {
				final RowScope $this$ListItem = (RowScope)p0;

				final Composer composer = finalComposer;

				final int i = p2Int;

				// Fails with NullPointerException if the row scope is null, before anything is
				// drawn.
				$this$ListItem.getClass();

				// Worked: i = 16 gives (16 & 17) != 16 false, so the body runs only if the
				// composer is not skipping; i = 17 or i = 1 makes the first argument true and runs
				// it.
				if (finalComposer.shouldExecute((i & 17) != 16, i & 1)) {

                if (ComposerKt.isTraceInProgress()) {
                    // Tracing calls are paired; traceEventEnd below runs only inside the same
                    // executed branch.
                    ComposerKt.traceEventStart(-240789225, (int)i, -1, "com.example.home.ui.components.dialog.SearchResultCard.<anonymous>.<anonymous>.<anonymous> (LandatroSearchDialog.kt:296)");
                }

                // Label at 13sp semibold with the other styling left at defaults; the trailing
                // masks tell Text which arguments were supplied.
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(paddingMod ?
				R.string.landatro_search_added :
				R.string.landatro_search_add, composer, 0),
				null,
				0L,
				TextUnitKt.getSp(13),
				null,
				FontWeight.Companion.getSemiBold(),
				null,
				0L,
				null, null,
				0L,
				0,
				false,
				0,
				0, null,
				null,
				composer,
				1597440,
				0,
				262062);

           if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            } } else {
			// Skipping leaves what this slot drew last time; no new text is emitted.
			finalComposer.skipToGroupEnd();
			}

			return Unit.INSTANCE;
			 } case 1: {
				final RowScope $this$OnboardingTooltip = (RowScope)p0;

				final Composer composer = finalComposer;

				final int i = p2Int;

				$this$OnboardingTooltip.getClass();

			if (finalComposer.shouldExecute((i & 17) != 16, i & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-161033467, (int)i, -1, "com.example.home.ui.components.onboarding.OnboardingTooltip.<anonymous>.<anonymous> (OnboardingTooltip.kt:78)");
            }

			// Finish when selected, next otherwise.
			final int labelRes = paddingMod ? R.string.onboarding_finish : R.string.onboarding_next;

			final String text = StringResources_androidKt.stringResource(labelRes, composer, 0);

            // The mask 1 in the padding call keeps horizontal padding at its default and applies
            // 4dp vertically.
            TextKt.Text__4IGK_g(text,
			PaddingKt.padding_VpY3zN4$default(Modifier.Companion, 0.0f, Dp.constructor_impl(4), 1, null),
			0L,
			TextUnitKt.getSp(16),
			null,
			FontWeight.Companion.getSemiBold(),
			null,
			0L,
			null, null,
			0L,
			0,
			false,
			0,
			0, null,
			null,
			composer,
			1597488,
			0,
			262060);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            } } else {
			finalComposer.skipToGroupEnd();
			}

			return Unit.INSTANCE;
            } case 2: {
				final RowScope $this$IconButton = (RowScope)p0;

				final Composer composer = finalComposer;

				final int i = p2Int;

				$this$IconButton.getClass();

			if (finalComposer.shouldExecute((i & 17) != 16, i & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-705082751, (int)i, -1, "com.example.home.ui.screens.themeshare.NearbyWallpaperSection.<anonymous>.<anonymous> (NearbyWallpaperSection.kt:151)");
            }

			// Stop icon while selected, share icon otherwise, sized to 15dp and followed by an 8dp
			// spacer.
			final ImageVector icon = paddingMod ? StopKt.getStop(Icons.Filled.INSTANCE) : ShareKt.getShare(Icons.Filled.INSTANCE);

            final Modifier.Companion companion = Modifier.Companion;

            final Modifier iconToModifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(15));

			// Fixed colour pair, one value when selected and another when not; the text below
			// makes the same choice.
			textColor = paddingMod ? ColorKt.Color(4293212469L) : ColorKt.Color(4283215696L);

            IconKt.Icon_ww6aTOc(icon, null, iconToModifier, textColor, composer, 432, 0);

            ComposeUtils.addSpacerWidth(8, companion, composer, 6);

			final int groupKey;
			final int textRes;
			if (paddingMod) {
				// Each branch passes its own group key, so the two string lookups occupy distinct
				// composer groups and never reuse each other's slots.
				groupKey = 1020323919;
				textRes = R.string.nearby_wallpaper_stop;
			} else {
				groupKey = 1020326736;
				textRes = R.string.nearby_wallpaper_start;
			}

			final String text = ComposeUtils.stringResourceAt(composer, groupKey, textRes, composer, 0);

			textColor = paddingMod ? ColorKt.Color(4293212469L) : ColorKt.Color(4283215696L);

            TextKt.Text__4IGK_g(text,
			null,
			textColor,
			TextUnitKt.getSp(13),
			null,
			FontWeight.Companion.getSemiBold(),
			null,
			TextUnitKt.getSp(0.3),
			null, null,
			0L,
			0,
			false,
			0,
			0, null,
			null,
			composer,
			102260736,
			0,
			261802);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            } } else {
			finalComposer.skipToGroupEnd();
			}

			return Unit.INSTANCE;
            } default: {
				final RowScope $this$IconButton = (RowScope)p0;

				final Composer composer = finalComposer;

				final int i = p2Int;

				$this$IconButton.getClass();

			if (finalComposer.shouldExecute((i & 17) != 16, i & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-153653207, (int)i, -1, "com.example.home.ui.screens.themeshare.ThemeSharingSection.<anonymous>.<anonymous> (ThemeSharingSection.kt:94)");
            }

			final ImageVector icon = paddingMod ? StopKt.getStop(Icons.Filled.INSTANCE) : ShareKt.getShare(Icons.Filled.INSTANCE);

            final Modifier.Companion companion = Modifier.Companion;

            final Modifier iconToModifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(15));

			// The branches open replace groups with different keys because only the unselected one
			// reads the theme colour through the composer; the empty group keeps the slot layout
			// consistent when selected flips.
			if (paddingMod) {
				composer.startReplaceGroup(-1631836198);
				composer.endReplaceGroup();
				textColor = ColorKt.Color(4293212469L);
			} else {
				composer.startReplaceGroup(-1631835460);
				textColor = ThemeColors.getThemeSecondaryColor(composer);
				composer.endReplaceGroup();
			}

            // Icon and text share the same colour choice, so a selected row shows both in the
            // fixed colour and an unselected row in the theme colour.
            IconKt.Icon_ww6aTOc(icon, null, iconToModifier, textColor, composer, 432, 0);

            ComposeUtils.addSpacerWidth(8, companion, composer, 6);

			final int groupKey;
			final int textRes;
			if (paddingMod) {
				groupKey = -1631830892;
				textRes = R.string.theme_sharing_stop;
			} else {
				groupKey = -1631828812;
				textRes = R.string.theme_sharing_ping;
			}

			final String text = ComposeUtils.stringResourceAt(composer, groupKey, textRes, composer, 0);

			// Recomputed after the string lookup in its own group pair, following the same
			// key-per-branch pattern as above.
			if (paddingMod) {
				composer.startReplaceGroup(-1631826150);
				composer.endReplaceGroup();
				textColor = ColorKt.Color(4293212469L);
			} else {
				composer.startReplaceGroup(-1631825412);
				textColor = ThemeColors.getThemeSecondaryColor(composer);
				composer.endReplaceGroup();
			}

            TextKt.Text__4IGK_g(text,
			null,
			textColor,
			TextUnitKt.getSp(13),
			null,
			FontWeight.Companion.getSemiBold(),
			null,
			TextUnitKt.getSp(0.3),
			null, null,
			0L,
			0,
			false,
			0,
			0, null,
			null,
			composer,
			102260736,
			0,
			261802);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            } } else {
			finalComposer.skipToGroupEnd();
			}

			return Unit.INSTANCE;
            } }
        }


}
