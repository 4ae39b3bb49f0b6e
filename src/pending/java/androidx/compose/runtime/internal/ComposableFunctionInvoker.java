/*
 * Defers a composable call so it can run later through the Function2 shape of (composer, flags). A
 * caller builds an instance with a kind, fills the public arg slots and changed, and hands it on
 * wherever a Function2 is expected. When invoke runs, it casts the slots to what the selected
 * target needs and makes the call. Kind 0 forwards every slot unchanged to ComposableLambdaImpl.r
 * and returns its result. Kinds 1 and 2 and every other value call a screen composable and return
 * Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.lambdas2.ESDEDisplaySectionKt;
import app.ui.compose3.EsdeSettingsScreen;
import app.viewmodel.ContentState;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.dock.AppDockKt;

public final class ComposableFunctionInvoker implements Function2 {
    /**
     * The eight slots are untyped and their meaning depends on kind: arg1 must be a
     * ComposableLambdaImpl for kind 0 but a List for kind 1. A mismatch shows up as
     * ClassCastException only when invoke runs, not when the slot is assigned.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object arg8;
    /**
     * These are the flags captured for the deferred call. Kind 0 passes them on as stored, while
     * the other branches set bit 0 before adjusting them.
     */
    public int changed;
    /**
     * Set once in the constructor and read on every invoke; any value other than 0, 1 or 2 takes
     * the default branch.
     */
    public final int kind;

    public ComposableFunctionInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Object arg4 = this.arg4;
                Object arg5 = this.arg5;
                Object arg6 = this.arg6;
                Object arg7 = this.arg7;
                Object arg8 = this.arg8;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                // Kind 0 is the only branch that uses the incoming flags value: it goes to r as a
                // separate argument alongside the stored changed.
                int flags = ((Integer) changedArg).intValue();
                Object result = ComposableLambdaImpl.r(impl, arg2, arg3, arg4, arg5, arg6, arg7, arg8, changed, composer, flags);
                return result;
            }
            case 1: {
                List items = (List) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                Function1 onAppClick = (Function1) this.arg3;
                Function1 onAppLongClick = (Function1) this.arg4;
                Function1 onClearClick = (Function1) this.arg5;
                Function1 onClearAllClick = (Function1) this.arg6;
                Function1 onEditClick = (Function1) this.arg7;
                Function1 onNewShortcutClick = (Function1) this.arg8;
                // ORing in 1 sets bit 0, so stored flags of 6 become 7 before updateChangedFlags
                // rewrites them for the call.
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppDockKt.AppDock(items, modifier, onAppClick, onAppLongClick, onClearClick, onClearAllClick, onEditClick, onNewShortcutClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 2: {
                ContentState observableSnapshot = (ContentState) this.arg1;
                Function0 onPreferencesClick = (Function0) this.arg2;
                Function0 onSelectGameSystemClick = (Function0) this.arg3;
                Function0 onOpenStylePickerClick = (Function0) this.arg4;
                Function0 onControlSchemeClick = (Function0) this.arg5;
                Function0 onEsdeSetupClick = (Function0) this.arg6;
                Function0 onHideApp = (Function0) this.arg7;
                Function0 onBack = (Function0) this.arg8;
                // The same bit-0 step as kind 1 applies, for example stored 0 becomes 1.
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                EsdeSettingsScreen.Content(observableSnapshot, onPreferencesClick, onSelectGameSystemClick, onOpenStylePickerClick, onControlSchemeClick, onEsdeSetupClick, onHideApp, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            // Kind 3 and any negative or larger kind land here, so a mistyped kind calls
            // ESDEDisplaySection with whatever the slots hold.
            default: {
                Function0 onOpenAllMedia = (Function0) this.arg1;
                Function0 onOpenMarquees = (Function0) this.arg2;
                Function0 onToggleReflections = (Function0) this.arg3;
                Function0 onOpenReflectionsSettings = (Function0) this.arg4;
                Function0 onRefresh = (Function0) this.arg5;
                Function0 onSteamLookup = (Function0) this.arg6;
                Function0 onTags = (Function0) this.arg7;
                Function0 onSaveSettings = (Function0) this.arg8;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The eight Function0 callbacks go through in slot order, arg1 to arg8.
                ESDEDisplaySectionKt.ESDEDisplaySection(onOpenAllMedia, onOpenMarquees, onToggleReflections, onOpenReflectionsSettings, onRefresh, onSteamLookup, onTags, onSaveSettings, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
        }
    }
}
