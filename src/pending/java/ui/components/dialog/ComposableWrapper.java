/*
 * Restart lambda shared by five composables that each take one Function0 and a modifier. Its
 * variant picks which of them Compose re-invokes when a restart scope fires. Every branch
 * null-checks the incoming changed argument and forces a rerun by setting bit 1. It then passes
 * the saved flags through updateChangedFlags and calls its composable with the stored content and
 * modifier.
 */
package ui.components.dialog;

import app.ui.dialog.TabsDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.onboarding.SearchOnboardingOverlayKt;
import app.keyboard.LandatroComponentsKt;
import ui.quickdelete.AddFolderButtonKt;
import app.ui.settings2.BackButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    // Selects which composable below is restarted.
    public final int variant;
    public Function0 content;
    /**
     * These are the changed flags the composable got on its first call. A restart reuses them and
     * ignores the value Compose passes to invoke.
     */
    public int changedFlags;
    public Modifier modifier;

    public ComposableWrapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // Bit 1 forces the restarted composable to run its body rather than skip it.
                int changedFlags = this.changedFlags | 1;
                // Every branch passes the same values, each in its composable's own order, so the
                // branches differ only in which composable they call.
                TabsDialogKt.AddPageButton(this.content, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), 0);
                return Unit.INSTANCE;
            // Variant 1 reruns SearchOnboardingOverlay, which takes the modifier before the
            // content.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags2 = this.changedFlags | 1;
                SearchOnboardingOverlayKt.SearchOnboardingOverlay(this.modifier, this.content, (Composer) composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags2), 0);
                return Unit.INSTANCE;
            // Variant 2 reruns AddFolderButton, which takes the flags and the composer first.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags3 = this.changedFlags | 1;
                // Unlike cases 0 and 1, this call and the next two pass no trailing 0 argument
                // after the flags.
                AddFolderButtonKt.AddFolderButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags3), (Composer) composer3, this.modifier, this.content);
                return Unit.INSTANCE;
            // Variant 3 reruns BackButton, with the content first and the modifier second.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags4 = this.changedFlags | 1;
                BackButtonKt.BackButton(this.content, this.modifier, (Composer) composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags4));
                return Unit.INSTANCE;
            // Any variant other than 0 to 3, not only 4, lands here and reruns PickFolderButton.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags5 = this.changedFlags | 1;
                LandatroComponentsKt.PickFolderButton(this.modifier, this.content, (Composer) composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags5));
                return Unit.INSTANCE;
        }
    }
}
