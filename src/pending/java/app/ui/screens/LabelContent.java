/*
 * Composes a single full-width text showing item.label, bold when bold is true and normal
 * otherwise. Both kinds draw the identical text and differ only in the trace key and source label
 * they report, so a change to the text must be made in both branches. The item and bold fields are
 * read on every composition and must be set beforehand.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.glyph.KonfettiType;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import layout.SizeModifiers;
import androidx.compose.material3.TextKt;

/**
 * Shows the label of a Konfetti type across the full width, in bold when {@link #bold} is set.
 */
public final class LabelContent implements Function3 {
    public KonfettiType item;
    public boolean bold;
    public final int kind;

    public LabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // When ($changed & 17) is 16 the composer is allowed to skip this body, and the
                // else branch moves past the group so the earlier output is kept.
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-772948430, $changed, -1, "jr.brian.home.ui.screens.KonfettiEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:417)");
                    }
                    // The label and weight are read from the fields on each run, so a new item or
                    // bold value shows on the next composition.
                    TextKt.Text_Nvy7gAk(this.item.label, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0L, null, 0L, null, this.bold ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 262076);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            }
            // Any kind other than 0 runs this branch.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(488099821, $changed, -1, "jr.brian.home.ui.screens.PresetSelector.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:696)");
                    }
                    TextKt.Text_Nvy7gAk(this.item.label, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0L, null, 0L, null, this.bold ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 262076);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
