/*
 * Forwards its captured menu settings to material3's DropdownMenuContent when the composer decides
 * this group must run, and otherwise skips the group so earlier output is kept. The caller fills
 * the public fields before the composer invokes it. invoke reads all nine fields on every run, so
 * a field changed after creation affects the next composition.
 */
package app.ui.compose2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.MutableTransitionState;

/**
 * Composable content of a dropdown menu; skips to the group end when the composer allows it.
 */
public final class DropdownMenuContentLambda implements Function2 {
    public Modifier modifier;
    public MutableTransitionState expandedState;
    public MutableState transformOriginState;
    public ScrollState scrollState;
    public Shape shape;
    public long containerColor;
    public float tonalElevation;
    public float shadowElevation;
    public Function3 content;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The low two bits of changed decide the first argument: when they equal 2 the parameters
        // count as unchanged and the composer may skip. The low bit alone is passed as the force
        // flag.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The numeric key and label name this group in a composition trace. The end call
                // below sits behind the same check, so start and end stay paired.
                ComposerKt.traceEventStart(-917_492_520, changed, -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:73)");
            }

            // The null fills the slot between shadowElevation and content, and 384 is this call's
            // changed mask.
            MenuKt.DropdownMenuContent_Qj0Zi0g(modifier, expandedState, transformOriginState, scrollState, shape,
                    containerColor, tonalElevation, shadowElevation, null, content, composer, 384);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous menu content in place without calling
            // DropdownMenuContent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
