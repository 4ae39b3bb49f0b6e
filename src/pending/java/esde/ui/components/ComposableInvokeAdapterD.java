/*
 * Re-runs SystemAppComponents.systemAppCard with every argument held in its fields when a composer
 * invokes it, ignoring the second argument. The restarted card gets the same title, subtitle,
 * items, launch trigger, enabled flag and four callbacks as before.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.LaunchTrigger;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls the system app card again with the stored
 * arguments.
 */
public final class ComposableInvokeAdapterD implements Function2 {

    public Modifier modifier;
    public List items;
    public String title;
    public String subtitle;
    public LaunchTrigger state;
    public boolean enabled;
    public Function1 onClick;
    public Function0 onLongClick;
    public Function0 onDismiss;
    public Function0 onAction;
    /**
     * These are the flags from the card's earlier call. invoke sets bit 0 before
     * updateChangedFlags so the re-run executes.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        SystemAppComponents.systemAppCard((String) title, (String) subtitle, items, (LaunchTrigger) state, (boolean) enabled, onClick, onLongClick, onDismiss, onAction, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
