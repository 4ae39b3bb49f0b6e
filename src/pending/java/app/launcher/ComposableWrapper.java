package app.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;

import app.ui.compose2.ColorScheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

	public final int kind;

	public Function2 content;

	public ComposableWrapper(int i) {
		kind = i;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Kind 0 only runs the content; every other kind wraps it in the themed color scheme.
		switch (kind) {
			case 0: {
				Function2 composableFunction2 = content;
				Composer composer = (Composer) object;
				int intValue = (Integer) object2;
				// Low two changed bits equal to 2 mean nothing changed, so the composer may skip:
				// 2&3 is 2, skip allowed; 3&3 is 3, runs.
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					// Each traceEventStart below is paired with a traceEventEnd on the same path;
					// keep them paired when editing.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(621094045, intValue, -1, "com.example.home.data.ManagerCompositionLocalProvider.<anonymous> (ManagerContainer.kt:127)");
					}
					// content must be set before invoke; it is called with no changed bits.
					composableFunction2.invoke(composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					// Skipping keeps the previous output of this group in place.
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
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
					}
					// Reads the scheme in effect at this point, so outer overrides are kept apart
					// from the three swapped colors.
					ColorScheme colorScheme = (ColorScheme) composer.consume(b1.i1.a);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					// Current scheme with the launcher's own three accent colors swapped in
					colorScheme = new ColorScheme(ThemeColors.ColorLightGray, colorScheme.b, colorScheme.c, colorScheme.d, colorScheme.e, ThemeColors.ColorDeepBlue, colorScheme.g, colorScheme.h, colorScheme.i, colorScheme.j, colorScheme.k, colorScheme.l, colorScheme.m_3, ThemeColors.ColorTealAccent, colorScheme.o, colorScheme.p, colorScheme.q, colorScheme.r, colorScheme.s, colorScheme.t, colorScheme.u, colorScheme.v, colorScheme.w, colorScheme.x, colorScheme.y, colorScheme.z, colorScheme.A, colorScheme.B, colorScheme.C, colorScheme.D, colorScheme.E, colorScheme.F, colorScheme.G, colorScheme.H, colorScheme.I, colorScheme.J, colorScheme.K, colorScheme.L, colorScheme.M, colorScheme.N, colorScheme.O, colorScheme.P, colorScheme.Q, colorScheme.R, colorScheme.S, colorScheme.T, colorScheme.U, colorScheme.V);
					// The outer trace opened above closes only after this call, so the content is
					// measured inside it.
					b1.a3_2.b(colorScheme, null, null, composableFunction2, composer, 0);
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
