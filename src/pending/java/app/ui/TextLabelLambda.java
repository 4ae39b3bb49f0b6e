/*
 * Draws an item's label as a full-width Text inside a RowScope, with bold or normal weight taken
 * from the bold field. Both branches draw identical text and differ only in the trace key and
 * label they report. item and bold are read on each call, so they must be set before composition
 * invokes this.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.confetti.ConfettiType;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;

/**
 * Composable content that shows an item's label, in bold when {@code bold} is set.
 */
public final class TextLabelLambda implements Function3 {
    /**
     * Branch 0 reports the editor-screen trace key; 1 and any other value report the
     * preset-selector key.
     */
    public final int branch;
    /**
     * Must be non-null when invoked, because its label is read on every call.
     */
    public ConfettiType item;
    public boolean bold;

    public TextLabelLambda(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.branch) {
            case 0:
                ConfettiType item = this.item;
                boolean bold = this.bold;
                RowScope dialogScope = (RowScope) scope;
                Composer composer2 = (Composer) composer;
                int changedInt = (Integer) changed;

                // A null scope throws NullPointerException here, before anything is drawn.
                dialogScope.getClass();
                // With a changed mask of 0x10 the first argument is false, so the composer may
                // skip the body; with 0 or 0x11 the text is drawn.
                if (composer2.shouldExecute((changedInt & 0x00000011) != 0x00000010, changedInt & 1)) {
                    // Trace begin and end run only while tracing is active, and they must stay
                    // paired around the Text call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-772948430, changedInt, -1, "com.example.home.ui.screens.KonfettiEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:417)");
                    }
                    // fillMaxWidth with fraction 1.0 makes the label span the whole row, and the
                    // weight switches with bold; every other argument is passed as zero or null.
                    TextKt.Text__4IGK_g(
                            item.label,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            0L,
                            0L, null,
                            bold ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(),
                            null,
                            0L, null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0, null,
                            null,
                            composer2, 48, 0, 131036);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed text in place.
                    composer2.skipToGroupEnd();
                }
                break;
            case 1:
            default:
                ConfettiType item2 = this.item;
                boolean bold2 = this.bold;
                RowScope dialogScope2 = (RowScope) scope;
                Composer composer3 = (Composer) composer;
                int changedInt2 = (Integer) changed;

                dialogScope2.getClass();
                // The same skip rule applies as in branch 0.
                if (composer3.shouldExecute((changedInt2 & 0x00000011) != 0x00000010, changedInt2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(488099821, changedInt2, -1, "com.example.home.ui.screens.PresetSelector.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:696)");
                    }
                    // Identical to the branch 0 call, so a change to one usually needs the same
                    // change here.
                    TextKt.Text__4IGK_g(
                            item2.label,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            0L,
                            0L, null,
                            bold2 ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(),
                            null,
                            0L, null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0, null,
                            null,
                            composer3, 48, 0, 131036);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
