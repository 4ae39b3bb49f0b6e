/*
 * Holds a row's modifier, enabled flag and saved changed bits so that invoke, given a Composer and
 * a boxed int, can rerun OpenThorSettingsRow with exactly those captured values.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Same restart pattern for rows that take a modifier and an enabled flag. Every kind reruns
 * OpenThorSettingsRow.
 */
public final class ComposableAdapter implements Function2 {
    public Modifier modifier;
    public boolean enabled;
    public int changed;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind value reaches the default branch, so the kind set in the constructor does not
        // change the outcome.
        switch (kind) {
            default: {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The low bit is set on the saved flags before updateChangedFlags converts them
                // for the rerun.
                OpenThorSettingsRows.OpenThorSettingsRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableAdapter(int kind) {
        this.kind = kind;
    }
}
