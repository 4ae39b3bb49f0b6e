/*
 * Composable lambda whose kind picks one of two bodies, each run with a Composer and a
 * changed-flags int. Kind 0 just runs the stored content; every other kind reads the current
 * Material color scheme, copies it with three slots replaced, and runs content inside
 * MaterialTheme with that copy. Both paths skip their work when Compose reports nothing changed.
 */
package app.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

	/**
	 * Fixed at construction; 0 selects the plain pass-through body and any other value the themed
	 * body.
	 */
	public final int kind;

	/**
	 * Must be assigned before invoke; kind 0 calls it directly with changed value 0, while the
	 * other kind hands it to MaterialTheme.
	 */
	public Function2 content;

	public ComposableWrapper(int i) {
		kind = i;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		switch (kind) {
			case 0: {
				Function2 composableFunction2 = content;
				Composer composer = (Composer) object;
				int intValue = (Integer) object2;
				// The body runs unless the two low changed bits equal 2, meaning no input changed;
				// for example a changed value of 2 skips to the group end, while 3 or 0 executes.
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(621094045, intValue, -1, "com.example.home.data.ManagerCompositionLocalProvider.<anonymous> (ManagerContainer.kt:127)");
					}
					composableFunction2.invoke(composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					// Skipping jumps past this group's recorded content instead of re-emitting it,
					// which keeps the composition consistent.
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				Function2 composableFunction2 = content;
				Composer composer = (Composer) object;
				int intValue = (Integer) object2;
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(625349121, intValue, -1, "com.example.home.ui.theme.LauncherTheme.<anonymous> (Theme.kt:32)");
					}
					// A nested trace section wraps only the color scheme read, so it is closed
					// before the outer section.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
					}
					// Reads the scheme from the nearest enclosing provider, or the local's
					// default, and the copy below starts from it.
					ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					// Current scheme with the launcher's own three accent colors swapped in
					colorScheme = new ColorScheme(ThemeColors.ColorLightGray, colorScheme.getOnPrimary_0d7_KjU(), colorScheme.getPrimaryContainer_0d7_KjU(), colorScheme.getOnPrimaryContainer_0d7_KjU(), colorScheme.getInversePrimary_0d7_KjU(), ThemeColors.ColorDeepBlue, colorScheme.getOnSecondary_0d7_KjU(), colorScheme.getSecondaryContainer_0d7_KjU(), colorScheme.getOnSecondaryContainer_0d7_KjU(), colorScheme.getTertiary_0d7_KjU(), colorScheme.getOnTertiary_0d7_KjU(), colorScheme.getTertiaryContainer_0d7_KjU(), colorScheme.getOnTertiaryContainer_0d7_KjU(), ThemeColors.ColorTealAccent, colorScheme.getOnBackground_0d7_KjU(), colorScheme.getSurface_0d7_KjU(), colorScheme.getOnSurface_0d7_KjU(), colorScheme.getSurfaceVariant_0d7_KjU(), colorScheme.getOnSurfaceVariant_0d7_KjU(), colorScheme.getSurfaceTint_0d7_KjU(), colorScheme.getInverseSurface_0d7_KjU(), colorScheme.getInverseOnSurface_0d7_KjU(), colorScheme.getError_0d7_KjU(), colorScheme.getOnError_0d7_KjU(), colorScheme.getErrorContainer_0d7_KjU(), colorScheme.getOnErrorContainer_0d7_KjU(), colorScheme.getOutline_0d7_KjU(), colorScheme.getOutlineVariant_0d7_KjU(), colorScheme.getScrim_0d7_KjU(), colorScheme.getSurfaceBright_0d7_KjU(), colorScheme.getSurfaceDim_0d7_KjU(), colorScheme.getSurfaceContainer_0d7_KjU(), colorScheme.getSurfaceContainerHigh_0d7_KjU(), colorScheme.getSurfaceContainerHighest_0d7_KjU(), colorScheme.getSurfaceContainerLow_0d7_KjU(), colorScheme.getSurfaceContainerLowest_0d7_KjU(), colorScheme.getPrimaryFixed_0d7_KjU(), colorScheme.getPrimaryFixedDim_0d7_KjU(), colorScheme.getOnPrimaryFixed_0d7_KjU(), colorScheme.getOnPrimaryFixedVariant_0d7_KjU(), colorScheme.getSecondaryFixed_0d7_KjU(), colorScheme.getSecondaryFixedDim_0d7_KjU(), colorScheme.getOnSecondaryFixed_0d7_KjU(), colorScheme.getOnSecondaryFixedVariant_0d7_KjU(), colorScheme.getTertiaryFixed_0d7_KjU(), colorScheme.getTertiaryFixedDim_0d7_KjU(), colorScheme.getOnTertiaryFixed_0d7_KjU(), colorScheme.getOnTertiaryFixedVariant_0d7_KjU(), null);
					// The replaced slots are primary, secondary and background; default mask 6
					// (bits 1 and 2) leaves shapes and typography at their defaults, while bit 0
					// is clear so the copied scheme is used.
					MaterialThemeKt.MaterialTheme(colorScheme, null, null, composableFunction2, composer, 0, 6);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
