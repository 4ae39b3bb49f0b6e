package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.settings.SettingsContentRowKt;
import deck.DeckScreenKt;
import app.settings3.DeckTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of three composables again with the
 * stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterA implements Function2 {

    /**
     * In variant 0 intF is an argument and changedFlags is the changed word. In the other variants
     * intF is the changed word and changedFlags is passed last, untouched.
     */
    public int intF;
    public boolean flagC;

    public boolean flagE;

    /**
     * Variant 2 and above put a DeckTab and a Modifier in these slots, so the stored types must
     * match the variant.
     */
    public Object leftLambda;
    public Object rightLambda;
    public int changedFlags;
    public final int variant;

    public ComposableInvokeAdapterA(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // Setting bit 1 makes the restarted call run instead of skipping.
                MarqueeTabSettingsKtKt.MarqueeTabSettingsOption((int) intF, (boolean) flagC, flagE, (Function0) leftLambda, (Function0) rightLambda, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                SettingsContentRowKt.SettingsContentRow((boolean) flagC, (Function0) leftLambda, flagE, (Function2) rightLambda, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(intF | 1), changedFlags);
                break;
            }
            default: {
                DeckScreenKt.DeckTabStrip((DeckTab) leftLambda, (boolean) flagC, (Modifier) rightLambda, flagE, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(intF | 1), changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
