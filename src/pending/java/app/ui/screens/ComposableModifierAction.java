/*
 * Re-invokes one of two container composables with a Modifier and a Function1 content block when
 * Compose calls it with a Composer; the second argument is unused. Variant 0 calls
 * settingsContainer, any other variant calls backgroundContent, and both read the same three
 * fields.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import modifiers.BackgroundModifiers;

public final class ComposableModifierAction implements Function2 {
    public Modifier modifier;
    public Function1 content;
    public int changed;
    // Selects which composable this instance renders.
    public final int variant;

    public ComposableModifierAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    Function1 content = this.content;
                    Modifier modifier = this.modifier;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    // Both calls take the flags first, then the composer, the modifier and the
                    // content; the flags are changed with its lowest bit set, normalised by
                    // updateChangedFlags.
                    SettingsScreenKt.settingsContainer(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, content);
                    break;
                }
            default:
                {
                    Modifier modifier = this.modifier;
                    Function1 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    BackgroundModifiers.backgroundContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, content);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
