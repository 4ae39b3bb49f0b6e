/*
 * Re-runs one of five label-and-click composables from the values in its fields, chosen by kind: 0
 * JoystickModeOption, 1 BadgeOption, 2 SuggestionChip, 3 esdeContentScaleChip, and any other kind
 * RowAction. Each gets text, enabled flag, click handler, composer and the stored flags with the
 * lowest bit set, in that order.
 */
package app.gesture2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.dialog.BadgeComposables;

import app.ui.settings.AddSystemsScreenKt;

import canvas.ui.ArtChooserSheetKt;
import canvas.ui.CanvasLastPlayedOptionsSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    /**
     * Fixed at construction; values outside 0 to 3 do not fail but reach RowAction.
     */
    public final int kind;
    public boolean textEnabled;
    public int textChangedFlags;
    public String text;
    public Function0 textOnClick;

    public TextLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Cases 0 to 3 unbox the second argument with intValue and the default checks it with
     * getClass. Either way a null or non-Integer throws NullPointerException or
     * ClassCastException, and the number itself is discarded.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0 -> {
                String tex = this.text;
                boolean ee = this.textEnabled;
                Function0 oc = this.textOnClick;
                int tcf = this.textChangedFlags;
                ((Integer) changed).intValue();
                TalviVoSettingsKt.JoystickModeOption(tex, ee, oc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(tcf | 1));
                // A break inside an arrow case block just leaves the switch, since arrow cases
                // never fall through.
                break;
            }

            case 1 -> {
                String tex = this.text;
                boolean ee = this.textEnabled;
                Function0 oc = this.textOnClick;
                int tcf = this.textChangedFlags;
                ((Integer) changed).intValue();
                BadgeComposables.BadgeOption(tex, ee, oc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(tcf | 1));
                break;
            }

            case 2 -> {
                String tex = this.text;
                boolean ee = this.textEnabled;
                Function0 oc = this.textOnClick;
                int tcf = this.textChangedFlags;
                ((Integer) changed).intValue();
                AddSystemsScreenKt.SuggestionChip(tex, ee, oc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(tcf | 1));
                break;
            }

            case 3 -> {
                String tex = this.text;
                boolean ee = this.textEnabled;
                Function0 oc = this.textOnClick;
                int tcf = this.textChangedFlags;
                ((Integer) changed).intValue();
                ArtChooserSheetKt.esdeContentScaleChip(tex, ee, oc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(tcf | 1));
                break;
            }
            default -> {
                String tex = this.text;
                boolean ee = this.textEnabled;
                Function0 oc = this.textOnClick;
                int tcf = this.textChangedFlags;
                ((Integer) changed).getClass();
                CanvasLastPlayedOptionsSheetKt.RowAction(tex, ee, oc, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(tcf | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
