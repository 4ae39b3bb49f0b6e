/*
 * Deferred action for the font prompt that, when invoked, applies the user's choice to the
 * settings store and companion mode through FontPromptKt.applyChoice.
 */
package app.dialog;

import app.input.CompanionMode;
import app.settings3.SettingsStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FontPromptCallback implements Function0 {
    public SettingsStore offer;
    public CompanionMode choice;
    public final int kind;
    public FontPromptCallback(int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        // Kind 0 accepts the fonts; every other kind declines, and applyChoice still marks the
        // prompt shown.
        switch (kind) {
        case 0:
            FontPromptKt.applyChoice(
                this.offer,
                this.choice,
                true);
            break;
        default:
            FontPromptKt.applyChoice(
                this.offer,
                this.choice,
                false);
            break;
        }
        return Unit.INSTANCE;
    }
}
