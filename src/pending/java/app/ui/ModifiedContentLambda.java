/*
 * Recomposes one of three composables, chosen by id, that each take a modifier and a one-argument
 * content lambda. It passes the stored changed flags with the lowest bit set through
 * updateChangedFlags. Each target takes the flags first, then the composer, the modifier and the
 * content.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import background.BackgroundModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import calvivio.scraper.ScraperWizardStepsKt;

public final class ModifiedContentLambda implements Function2 {
    public Modifier modifier;
    public Function1 content;
    public int changed;
    public final int id;

    public ModifiedContentLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Declared before the switch and assigned in every case; case 0 reads content first, which
        // changes nothing because both are plain field reads.
        Modifier modifier;
        Function1 function1;
        switch (id) {
            case 0: {
                function1 = this.content;
                modifier = this.modifier;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LayoutComposer.compose(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, function1);
                break;
            }
            case 1: {
                modifier = this.modifier;
                function1 = this.content;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The same arguments go to the scraper wizard's finish step.
                ScraperWizardStepsKt.finishStep(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, function1);
                break;
            }
            // Any id other than 0 and 1 draws the background content.
            default: {
                modifier = this.modifier;
                function1 = this.content;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BackgroundModifiers.backgroundContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, function1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
