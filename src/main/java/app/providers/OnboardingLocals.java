/*
 * Declares the onboarding manager composition local; an unprovided read throws via
 * MissingProviderFactory kind 20.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class OnboardingLocals {
    public static final ProvidableCompositionLocal onboardingManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(20));
}
