/*
 * Builds a modifier inside a Compose composition that draws the stored indication and makes the
 * element tri-state toggleable, with one remembered interaction source driving both. The receiver
 * modifier, the composer and its change flags arrive as the three untyped arguments of invoke. The
 * indication, state, enabled, role and onClick fields must be set before the composition calls
 * invoke.
 */
package app.ui.select;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import androidx.compose.foundation.selection.ToggleableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.Indication;

public final class IndicatedClickableFactory implements Function3 {
    public Indication indication;
    public ToggleableState state;
    public boolean enabled;
    public Role role;
    public Function0 onClick;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        // The fixed-key replace group gives the remembered interaction source its own slot.
        // startReplaceGroup and endReplaceGroup must stay paired on every path through invoke.
        $composer.startReplaceGroup(-1525724089);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1525724089, $changed, -1, "androidx.compose.foundation.clickableWithIndicationIfNeeded.<anonymous> (Clickable.kt:634)");
        }
        // Remembered in this group's slot, so the indication and the element get the same source instance
        // on every recomposition.
        Object value$iv = $composer.rememberedValue();
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = InteractionSourceKt.MutableInteractionSource();
            $composer.updateRememberedValue(value$iv);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) value$iv;
        // The indication comes first in the chain and the toggleable element follows it. Both read
        // the same interaction source, so press and focus events raised by the toggleable reach
        // the indication. Null fills the toggleable's own indication argument.
        Modifier modifier = IndicationKt.indication(Modifier.Companion, interactionSource, this.indication).then(ToggleableKt.triStateToggleable_O2vRcR0(Modifier.Companion, this.state, interactionSource, null, this.enabled, this.role, this.onClick));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return modifier;
    }
}
