/*
 * A restart callback for three composables that take two strings, a boolean, a click callback and
 * a modifier, along with changed and default flags. The constructor value picks the target. Each
 * target takes these fields in a different order, and $changed is always forwarded with bit 0 set.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.JarnRowsKt;
import app.onboarding.OnboardingTooltipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public String $title;
    public String $subtitle;
    public boolean $enabled;
    public Function0 $onClick;
    public Modifier $modifier;
    public int $changed;
    public int $default;
    public final int $switching_field;

    public StringLambda(int i) {
        this.$switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // SettingsChoiceRow takes both flag ints first, then the Composer, and its
                // remaining arguments in its own order.
                SettingsRowsKt.SettingsChoiceRow(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.$modifier, this.$title, this.$subtitle, this.$onClick, this.$enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // OnboardingTooltip takes $changed and $default last, after the Composer.
                OnboardingTooltipKt.OnboardingTooltip(this.$title, this.$subtitle, this.$enabled, this.$onClick, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // choiceRow puts $subtitle after the modifier, and $default is passed through
                // unchanged.
                JarnRowsKt.choiceRow(this.$title, this.$enabled, this.$onClick, this.$modifier, this.$subtitle, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
