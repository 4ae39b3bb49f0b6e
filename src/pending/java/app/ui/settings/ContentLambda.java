/*
 * Replays an appearance section composable with the five stored actions and the stored flags. Kind
 * 0 picks the version in FrontendSettingsScreenKt, and any other kind picks the one in the
 * sections package.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Restart lambda that re-invokes one of the two appearance sections with five captured actions.
public final class ContentLambda implements Function2 {
    public final int kind;
    public int flags;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public Function0 tertiaryAction;
    public Function0 quaternaryAction;
    public Function0 quinaryAction;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The runtime's changed Integer is only unboxed. What reaches the section is the stored
        // flags with bit 0 ORed in, e.g. 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        switch (kind) {
            case 0:
                // Both branches take the actions in the same order, so an action stored in the
                // wrong field reaches the wrong parameter in either section.
                FrontendSettingsScreenKt.AppearanceSection(
                        primaryAction, secondaryAction, tertiaryAction, quaternaryAction, quinaryAction,
                        c, changedFlags);
                break;
            default:
                ui.settings.sections.AppearanceSectionKt.AppearanceSection(
                        primaryAction, secondaryAction, tertiaryAction, quaternaryAction, quinaryAction,
                        c, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
