/*
 * A restart callback that re-invokes one of several composables taking a Modifier, a Composer and
 * two ints. The case is chosen by the constructor value. It holds the arguments captured when the
 * target's restart group ended and forwards them with bit 0 forced on the changed flags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.input.JarnInputComposeKt;
import app.links.LinksKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public Modifier $modifier;
    public int $index;
    public int $changed;
    public final int $switching_field;

    public ModifierLambda(int i) {
        this.$switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Outside case 0, $index carries the changed flags and $changed the default flags
        switch (this.$switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 0 matches the restart setup in PreviewPage, which stores the page index in
                // $index and its own flags in $changed.
                PageTransitionPreviewKt.PreviewPage(this.$modifier, composer, this.$index, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 1 and 2 make the same call with the same arguments, so the two constructor
                // values behave identically.
                JarnSettingsPreviewKt.SettingsPreview(this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1), this.$changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                JarnSettingsPreviewKt.SettingsPreview(this.$modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1), this.$changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LinksKt.LinksPanel(this.$modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1), this.$changed);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every value from 4 upward reaches this branch.
                JarnInputComposeKt.JarnScreenHintBar(this.$modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1), this.$changed);
                return Unit.INSTANCE;
        }
    }
}
